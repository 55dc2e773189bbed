/*
 * Carries a list of face records in data. Each ExtraFaceList entry holds string identifiers, a
 * mobile number, image and folder paths and an int ID, with accessors only for the folder path,
 * image, creation date and ID.
 */
package com.qualetro.home.model;

import java.util.List;

public class ExtraFaceModel extends BaseModel {
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<ExtraFaceList> data;
    public List<ExtraFaceList> getData() {
        return data;
    }

    public void setData(List<ExtraFaceList> data) {
        this.data = data;
    }
    public static class ExtraFaceList{
        private String BLOCKID; //楼栋ID
        private String CELLID; //单元ID
        private String COMMUNITYID; //小区ID
        private String CREATEDATE; //创建时间
        private String FOLDERPATH; //文件目录
        /**
         * The only int among the record's identifiers, so it reads 0 when never set, while the
         * String fields read null.
         */
        private int ID;
        private String IMAGE; //头像路径


        private String ISVALID; //是否有效
        private String MOBILE; //手机号
        private String UNITFACEID; //人脸ID
        private String UNITID;

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }


    }
}
