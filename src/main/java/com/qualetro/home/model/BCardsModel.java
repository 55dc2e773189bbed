/*
 * Holds one record of fields as a lazily created process-wide instance, restored from the JSON
 * string SaveUtils keeps under SaveKey.BCardsData. getInstance reads and parses that string once,
 * on first use; after that every caller shares the same object and its setters change only memory.
 * The field names are the JSON keys Gson matches, since no field carries @SerializedName.
 */
package com.qualetro.home.model;

import com.qualetro.home.SaveKey;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.Gson;

public class BCardsModel {

    /**
     * Static, so Gson neither reads nor writes it when parsing the record.
     */
    private static BCardsModel model;

    private static final String TAG = "BCardsModel";

    /**
     * Gson matches JSON keys to these names exactly, case included; renaming a field leaves it at
     * its default after parsing.
     */
    private String ACTIVATION;
    private int OWNERID;
    private String IDCARD;
    /**
     * Object-typed fields take whatever JSON shape arrives: a String, a Double for any number, a
     * map for an object, a list for an array, or null.
     */
    private Object SEX;
    private Object JJMOBLIE;
    private Object BIRTHDATE;
    private int BLOCKID;
    private Object PICURL;
    private String IDNAME;
    private int USERID;
    private Object USERNAME;
    private String TYPE;
    private String CARDNO;
    private Object GJ;
    private int UNITID;
    private Object GZDW;
    private int COMMUNITYID;
    private Object MZ;
    /**
     * A missing key leaves 0 here, as in the int fields, so an absent value and a real 0 look
     * alike.
     */
    private long ENDDATE;
    private Object XZDZ;
    private Object SQR;
    private Object HJDZ;
    private int CELLID;
    private Object CARDTYPE;
    private String UNITNO;
    private String MOBILE;
    private long CREDATE;

    /**
     * Double-checked lazy creation; the lock taken is LoginModel's class object, not this class's.
     * Once set, storage is not read again, so later changes under BCardsData aren't seen in this
     * process.
     */
    public static BCardsModel getInstance() {
        if(model==null){
            synchronized (LoginModel.class){
                if(model==null){
                    String data = SaveUtils.getString(SaveKey.BCardsData);
                    // Nothing stored yet: start from a blank record of nulls and zeros.
                    if (data.isEmpty()) {
                        model = new BCardsModel();
                    }else{

                        try{
                            model = new Gson().fromJson(data,BCardsModel.class);
                        }catch (Exception e){
                            // Unparsable JSON is logged and replaced by a blank record instead of
                            // failing the caller.
                            LogUtil.e(TAG,e.getMessage());
                            model = new BCardsModel();
                        }

                    }
                }
            }
        }
        return model;
    }

    public String getACTIVATION() {
        return ACTIVATION;
    }

    /**
     * Setters only change this shared object; nothing in this class writes it back to storage.
     */
    public void setACTIVATION(String ACTIVATION) {
        this.ACTIVATION = ACTIVATION;
    }

    public int getOWNERID() {
        return OWNERID;
    }

    public void setOWNERID(int OWNERID) {
        this.OWNERID = OWNERID;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public Object getSEX() {
        return SEX;
    }

    public void setSEX(Object SEX) {
        this.SEX = SEX;
    }

    public Object getJJMOBLIE() {
        return JJMOBLIE;
    }

    public void setJJMOBLIE(Object JJMOBLIE) {
        this.JJMOBLIE = JJMOBLIE;
    }

    public Object getBIRTHDATE() {
        return BIRTHDATE;
    }

    public void setBIRTHDATE(Object BIRTHDATE) {
        this.BIRTHDATE = BIRTHDATE;
    }

    public int getBLOCKID() {
        return BLOCKID;
    }

    public void setBLOCKID(int BLOCKID) {
        this.BLOCKID = BLOCKID;
    }

    public Object getPICURL() {
        return PICURL;
    }

    public void setPICURL(Object PICURL) {
        this.PICURL = PICURL;
    }

    public String getIDNAME() {
        return IDNAME;
    }

    public void setIDNAME(String IDNAME) {
        this.IDNAME = IDNAME;
    }

    public int getUSERID() {
        return USERID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    public Object getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(Object USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCARDNO() {
        return CARDNO;
    }

    public void setCARDNO(String CARDNO) {
        this.CARDNO = CARDNO;
    }

    public Object getGJ() {
        return GJ;
    }

    public void setGJ(Object GJ) {
        this.GJ = GJ;
    }

    public int getUNITID() {
        return UNITID;
    }

    public void setUNITID(int UNITID) {
        this.UNITID = UNITID;
    }

    public Object getGZDW() {
        return GZDW;
    }

    public void setGZDW(Object GZDW) {
        this.GZDW = GZDW;
    }

    public int getCOMMUNITYID() {
        return COMMUNITYID;
    }

    public void setCOMMUNITYID(int COMMUNITYID) {
        this.COMMUNITYID = COMMUNITYID;
    }

    public Object getMZ() {
        return MZ;
    }

    public void setMZ(Object MZ) {
        this.MZ = MZ;
    }

    /**
     * Returned exactly as parsed or set; no unit or time zone conversion happens here.
     */
    public long getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(long ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public Object getXZDZ() {
        return XZDZ;
    }

    public void setXZDZ(Object XZDZ) {
        this.XZDZ = XZDZ;
    }

    public Object getSQR() {
        return SQR;
    }

    public void setSQR(Object SQR) {
        this.SQR = SQR;
    }

    public Object getHJDZ() {
        return HJDZ;
    }

    public void setHJDZ(Object HJDZ) {
        this.HJDZ = HJDZ;
    }

    public int getCELLID() {
        return CELLID;
    }

    public void setCELLID(int CELLID) {
        this.CELLID = CELLID;
    }

    public Object getCARDTYPE() {
        return CARDTYPE;
    }

    public void setCARDTYPE(Object CARDTYPE) {
        this.CARDTYPE = CARDTYPE;
    }

    public String getUNITNO() {
        return UNITNO;
    }

    public void setUNITNO(String UNITNO) {
        this.UNITNO = UNITNO;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    /**
     * Returns 0 when the stored JSON lacked CREDATE or the record is blank.
     */
    public long getCREDATE() {
        return CREDATE;
    }

    public void setCREDATE(long CREDATE) {
        this.CREDATE = CREDATE;
    }
}
