/*
 * Holds a response whose data is a list of Housing records, each a plain mutable bean of strings,
 * numbers and nested lists of button, lock, card and floor beans. Nothing is computed: each getter
 * returns its field as stored and each setter overwrites it, so an object carries only what a
 * caller or mapper puts in. Housing and its four nested bean classes are non-static inner classes,
 * so each instance can only be created through an instance of the class that encloses it. Object
 * fields that were never set read as null, and primitive fields read as zero or false.
 */
package com.qualetro.home.model;

import java.util.List;

/**
 * Extends BaseModel and adds only the data list; whatever BaseModel declares is inherited
 * unchanged.
 */
public class RsHousing extends BaseModel{

	/**
	 * Null until setData is called, so readers must tell a null list apart from an empty one
	 * before iterating.
	 */
	private List<Housing> data;
	
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through the result
	 * changes this response.
	 */
	public List<Housing> getData() {
		return data;
	}

	/**
	 * Keeps the caller's list by reference; later changes the caller makes to that list show up
	 * here too.
	 */
	public void setData(List<Housing> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class: a Housing can only be created with an RsHousing in hand, as in
	 * response.new Housing(), because its constructor implicitly takes the enclosing instance.
	 */
	public class Housing{

		/**
		 * Primitive boolean, so it is false when never set; its accessor is isISMGR, following the
		 * boolean getter convention rather than get.
		 */
		private boolean ISMGR;
		/**
		 * The twelve MYSET slots are stored and returned with no checking or conversion; null
		 * means the slot was never set.
		 */
		private String MYSET1;
		private String MYSET2;
		private String MYSET3;
		private String MYSET4;
		private String MYSET5;
		private String MYSET6;
		private String MYSET7;
		private String MYSET8;
		private String MYSET9;
		private String MYSET10;
		private String MYSET11;
		private String MYSET12;
		/**
		 * The MOUDLE slots are declared out of numeric order (14 to 17 here, then 1 to 13 and 18
		 * to 20 below), twenty in all; declaration order has no effect on behavior.
		 */
		private String MOUDLE14;
		private String MOUDLE15;
		private String MOUDLE16;
		private String MOUDLE17;
		private String CELLMM;
		/**
		 * Primitive int, so it reads 0 when never set and cannot be null; a reader cannot tell an
		 * explicit 0 from an absent value.
		 */
		private int OTHERUSED;
		private String DOORSIDE;
		private String MOUDLE1;
		private String MOUDLE2;
		private String MOUDLE3;
		private String MOUDLE4;
		private String MOUDLE5;
		private String MOUDLE6;
		private String MOUDLE7;
		private String MOUDLE8;
		private String MOUDLE9;
		private String MOUDLE10;
		private String MOUDLE11;
		private String MOUDLE12;
		private String MOUDLE13;
		private String MOUDLE18;
		private String MOUDLE19;
		private String MOUDLE20;
		private String SORTBAR;
		/**
		 * Separate from the PHYSICALFLOOR fields of BUTTONSBean and LOCKSBean; setting one never
		 * changes the others.
		 */
		private String PHYSICALFLOOR;
		/**
		 * Declared as a String here but as an int in BCARDSBean, so matching a card to this record
		 * needs a conversion such as Integer.parseInt, which throws on null or non-numeric text.
		 */
		private String USERID;
		private String GROUPID;
		private String USERDATA;
		private String STATE;
		private String LOGINTOKEN;
		private String CELLNAME;
		private String CELLNO;
		/**
		 * Primitive int, defaults to 0; the same name appears in LOCKSBean and BCARDSBean as
		 * independent fields.
		 */
		private int CELLID;
		private int COMMUNITYID;
		private String OPERID;//操作员ID
		private String BLOCKNO;//  单元标识名称
		private String UNITAREA;// 单元面积
		private String COMMUNITYNAME;// 小区名称
		private String BLOCKNAME;// 楼栋
		private int BLOCKID;// 楼栋ID   用户创建的内容要展现在那个小区,并要把ID返回给web端
		private String UNITNO;// 单元名称
		/**
		 * Held as a String, so any check against a numeric value must compare text, for example
		 * "3".equals(getUSERTYPE()), which also returns false instead of throwing when the field
		 * is null.
		 */
		private String USERTYPE;// 如果返回为空 等于3 那就是超级管理员
		private int RID;
		private int UNITID;
	
		/**
		 * Each of these four lists is null until its setter runs, and each element is an
		 * inner-class bean that needs this Housing instance to be constructed.
		 */
		private List<BUTTONSBean> BUTTONS;
		private List<LOCKSBean> LOCKS;
		private List<BCARDSBean> BCARDS;
		private List<CODESBean> CODES;//服务器将楼层信息返回给前台
		
		/**
		 * Inner class of Housing, so instances are made as housing.new CODESBean().
		 */
		public class CODESBean { //添加楼层信息类 此类内容仅作为展示和返回服务器
			private int COMMUNITYID;  //ID
			private String SHOWFLOOR; //1楼 2楼
			/**
			 * Nothing here derives this value from COMMUNITYID; the setter stores whatever number
			 * it is given, and it reads 0 if never set.
			 */
			private int INCREASEID; //id加1
			
			public int getCOMMUNITYID() {
				return COMMUNITYID;
			}
			public void setCOMMUNITYID(int COMMUNITYID) {
				this.COMMUNITYID = COMMUNITYID;
			}
			public String getSHOWFLOOR() {
				return SHOWFLOOR;
			}
			public void setSHOWFLOOR(String SHOWFLOOR) {
				this.SHOWFLOOR = SHOWFLOOR;
			}
			public int getINCREASEID() {
				return INCREASEID;
			}
			public void setINCREASEID(int INCREASEID) {
				this.INCREASEID = INCREASEID;
			}
			
			
		}

		/**
		 * Boolean getter named with the is prefix; it returns false until setISMGR(true) is
		 * called.
		 */
		public boolean isISMGR() {
			return ISMGR;
		}

		/**
		 * The parameter differs from the field only by the case of its first letter, so the
		 * assignment reaches the field without needing this.
		 */
		public void setISMGR(boolean iSMGR) {
			ISMGR = iSMGR;
		}

		public String getMYSET1() {
			return MYSET1;
		}

		public void setMYSET1(String mYSET1) {
			MYSET1 = mYSET1;
		}

		public String getMYSET2() {
			return MYSET2;
		}

		public void setMYSET2(String mYSET2) {
			MYSET2 = mYSET2;
		}

		public String getMYSET3() {
			return MYSET3;
		}

		public void setMYSET3(String mYSET3) {
			MYSET3 = mYSET3;
		}

		public String getMYSET4() {
			return MYSET4;
		}

		public void setMYSET4(String mYSET4) {
			MYSET4 = mYSET4;
		}

		public String getMYSET5() {
			return MYSET5;
		}

		public void setMYSET5(String mYSET5) {
			MYSET5 = mYSET5;
		}

		public String getMYSET6() {
			return MYSET6;
		}

		public void setMYSET6(String mYSET6) {
			MYSET6 = mYSET6;
		}

		public String getMYSET7() {
			return MYSET7;
		}

		public void setMYSET7(String mYSET7) {
			MYSET7 = mYSET7;
		}

		public String getMYSET8() {
			return MYSET8;
		}

		public void setMYSET8(String mYSET8) {
			MYSET8 = mYSET8;
		}

		public String getMYSET9() {
			return MYSET9;
		}

		public void setMYSET9(String mYSET9) {
			MYSET9 = mYSET9;
		}

		public String getMYSET10() {
			return MYSET10;
		}

		public void setMYSET10(String mYSET10) {
			MYSET10 = mYSET10;
		}

		public String getMYSET11() {
			return MYSET11;
		}

		public void setMYSET11(String mYSET11) {
			MYSET11 = mYSET11;
		}

		public String getMYSET12() {
			return MYSET12;
		}

		public void setMYSET12(String mYSET12) {
			MYSET12 = mYSET12;
		}

		public String getMOUDLE14() {
			return MOUDLE14;
		}

		public void setMOUDLE14(String mOUDLE14) {
			MOUDLE14 = mOUDLE14;
		}

		public String getMOUDLE15() {
			return MOUDLE15;
		}

		public void setMOUDLE15(String mOUDLE15) {
			MOUDLE15 = mOUDLE15;
		}

		public String getMOUDLE16() {
			return MOUDLE16;
		}

		public void setMOUDLE16(String mOUDLE16) {
			MOUDLE16 = mOUDLE16;
		}

		public String getMOUDLE17() {
			return MOUDLE17;
		}

		public void setMOUDLE17(String mOUDLE17) {
			MOUDLE17 = mOUDLE17;
		}

		public String getCELLMM() {
			return CELLMM;
		}

		public void setCELLMM(String cELLMM) {
			CELLMM = cELLMM;
		}

		/**
		 * Returns 0 when the field was never set.
		 */
		public int getOTHERUSED() {
			return OTHERUSED;
		}

		public void setOTHERUSED(int oTHERUSED) {
			OTHERUSED = oTHERUSED;
		}

		public String getDOORSIDE() {
			return DOORSIDE;
		}

		public void setDOORSIDE(String dOORSIDE) {
			DOORSIDE = dOORSIDE;
		}

		public String getMOUDLE1() {
			return MOUDLE1;
		}

		public void setMOUDLE1(String mOUDLE1) {
			MOUDLE1 = mOUDLE1;
		}

		public String getMOUDLE2() {
			return MOUDLE2;
		}

		public void setMOUDLE2(String mOUDLE2) {
			MOUDLE2 = mOUDLE2;
		}

		public String getMOUDLE3() {
			return MOUDLE3;
		}

		public void setMOUDLE3(String mOUDLE3) {
			MOUDLE3 = mOUDLE3;
		}

		public String getMOUDLE4() {
			return MOUDLE4;
		}

		public void setMOUDLE4(String mOUDLE4) {
			MOUDLE4 = mOUDLE4;
		}

		public String getMOUDLE5() {
			return MOUDLE5;
		}

		public void setMOUDLE5(String mOUDLE5) {
			MOUDLE5 = mOUDLE5;
		}

		public String getMOUDLE6() {
			return MOUDLE6;
		}

		public void setMOUDLE6(String mOUDLE6) {
			MOUDLE6 = mOUDLE6;
		}

		public String getMOUDLE7() {
			return MOUDLE7;
		}

		public void setMOUDLE7(String mOUDLE7) {
			MOUDLE7 = mOUDLE7;
		}

		public String getMOUDLE8() {
			return MOUDLE8;
		}

		public void setMOUDLE8(String mOUDLE8) {
			MOUDLE8 = mOUDLE8;
		}

		public String getMOUDLE9() {
			return MOUDLE9;
		}

		public void setMOUDLE9(String mOUDLE9) {
			MOUDLE9 = mOUDLE9;
		}

		public String getMOUDLE10() {
			return MOUDLE10;
		}

		public void setMOUDLE10(String mOUDLE10) {
			MOUDLE10 = mOUDLE10;
		}

		public String getMOUDLE11() {
			return MOUDLE11;
		}

		public void setMOUDLE11(String mOUDLE11) {
			MOUDLE11 = mOUDLE11;
		}

		public String getMOUDLE12() {
			return MOUDLE12;
		}

		public void setMOUDLE12(String mOUDLE12) {
			MOUDLE12 = mOUDLE12;
		}

		public String getMOUDLE13() {
			return MOUDLE13;
		}

		public void setMOUDLE13(String mOUDLE13) {
			MOUDLE13 = mOUDLE13;
		}

		public String getMOUDLE18() {
			return MOUDLE18;
		}

		public void setMOUDLE18(String mOUDLE18) {
			MOUDLE18 = mOUDLE18;
		}

		public String getMOUDLE19() {
			return MOUDLE19;
		}

		public void setMOUDLE19(String mOUDLE19) {
			MOUDLE19 = mOUDLE19;
		}

		public String getMOUDLE20() {
			return MOUDLE20;
		}

		public void setMOUDLE20(String mOUDLE20) {
			MOUDLE20 = mOUDLE20;
		}

		public String getSORTBAR() {
			return SORTBAR;
		}

		public void setSORTBAR(String sORTBAR) {
			SORTBAR = sORTBAR;
		}

		public String getPHYSICALFLOOR() {
			return PHYSICALFLOOR;
		}

		public void setPHYSICALFLOOR(String pHYSICALFLOOR) {
			PHYSICALFLOOR = pHYSICALFLOOR;
		}

		public String getUSERID() {
			return USERID;
		}

		public void setUSERID(String uSERID) {
			USERID = uSERID;
		}

		public String getGROUPID() {
			return GROUPID;
		}

		public void setGROUPID(String gROUPID) {
			GROUPID = gROUPID;
		}

		public String getUSERDATA() {
			return USERDATA;
		}

		public void setUSERDATA(String uSERDATA) {
			USERDATA = uSERDATA;
		}

		public String getSTATE() {
			return STATE;
		}

		public void setSTATE(String sTATE) {
			STATE = sTATE;
		}

		public String getLOGINTOKEN() {
			return LOGINTOKEN;
		}

		public void setLOGINTOKEN(String lOGINTOKEN) {
			LOGINTOKEN = lOGINTOKEN;
		}

		public String getCELLNAME() {
			return CELLNAME;
		}

		public void setCELLNAME(String cELLNAME) {
			CELLNAME = cELLNAME;
		}

		public String getCELLNO() {
			return CELLNO;
		}

		public void setCELLNO(String cELLNO) {
			CELLNO = cELLNO;
		}

		/**
		 * Returns 0 when never set, since the field is a primitive int.
		 */
		public int getCELLID() {
			return CELLID;
		}

		public void setCELLID(int cELLID) {
			CELLID = cELLID;
		}

		/**
		 * Reads the same CELLNAME field as getCELLNAME, so both spellings always return the same
		 * value.
		 */
		public String getCEllNAME() {
			return CELLNAME;
		}

		/**
		 * Writes the same CELLNAME field as setCELLNAME; the later call wins, so setCELLNAME("A")
		 * followed by setCEllNAME("B") makes both getters return "B".
		 */
		public void setCEllNAME(String cEllNAME) {
			CELLNAME = cEllNAME;
		}


		/**
		 * Returns the primitive value, 0 if never set, so callers cannot detect absence by a null
		 * check.
		 */
		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}

		public void setCOMMUNITYID(int cOMMUNITYID) {
			COMMUNITYID = cOMMUNITYID;
		}


		public String getOPERID() {
			return OPERID;
		}

		public void setOPERID(String oPERID) {
			OPERID = oPERID;
		}

		public String getBLOCKNO() {
			return BLOCKNO;
		}

		public void setBLOCKNO(String bLOCKNO) {
			BLOCKNO = bLOCKNO;
		}

		public String getUNITAREA() {
			return UNITAREA;
		}

		public void setUNITAREA(String uNITAREA) {
			UNITAREA = uNITAREA;
		}

		public String getCOMMUNITYNAME() {
			return COMMUNITYNAME;
		}

		public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
			COMMUNITYNAME = cOMMUNITYNAME;
		}

		public String getBLOCKNAME() {
			return BLOCKNAME;
		}

		public void setBLOCKNAME(String bLOCKNAME) {
			BLOCKNAME = bLOCKNAME;
		}

		/**
		 * Returns 0 when never set.
		 */
		public int getBLOCKID() {
			return BLOCKID;
		}

		public void setBLOCKID(int bLOCKID) {
			BLOCKID = bLOCKID;
		}

		public String getUNITNO() {
			return UNITNO;
		}

		public void setUNITNO(String uNITNO) {
			UNITNO = uNITNO;
		}

		public String getUSERTYPE() {
			return USERTYPE;
		}

		public void setUSERTYPE(String uSERTYPE) {
			USERTYPE = uSERTYPE;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int rID) {
			RID = rID;
		}

		public int getUNITID() {
			return UNITID;
		}

		public void setUNITID(int uNITID) {
			UNITID = uNITID;
		}

		/**
		 * Returns the live list, not a copy; edits through it change this Housing.
		 */
		public List<BUTTONSBean> getBUTTONS() {
			return BUTTONS;
		}

		/**
		 * Stores the given list by reference, so later changes the caller makes to it remain
		 * visible here.
		 */
		public void setBUTTONS(List<BUTTONSBean> BUTTONS) {
			this.BUTTONS = BUTTONS;
		}

		public List<LOCKSBean> getLOCKS() {
			return LOCKS;
		}

		public void setLOCKS(List<LOCKSBean> LOCKS) {
			this.LOCKS = LOCKS;
		}

		public List<BCARDSBean> getBCARDS() {
			return BCARDS;
		}

		public void setBCARDS(List<BCARDSBean> BCARDS) {
			this.BCARDS = BCARDS;
		}

		/**
		 * Returns null until setCODES is called.
		 */
		public List<CODESBean> getCODES() {
			return CODES;
		}

		public void setCODES(List<CODESBean> CODES) {
			this.CODES = CODES;
		}

		/**
		 * Inner class of Housing; every field is a String, so any flag or number in it is kept as
		 * text.
		 */
		public class BUTTONSBean {//显示的按键信息
			/**
			 * DESC : 1楼
			 * IFON : 0
			 * TYPE : 0
			 * IMGNAME : 4
			 * TITLE : 下
			 */

		
			private String PHYSICALFLOOR;
			/**
			 * Stored independently of PHYSICALFLOOR; nothing in this class keeps the two floor
			 * values consistent.
			 */
			private String REALFLOOR;
			private String IMGNAME;
			private String TITLE;
			private String TYPE;
			/**
			 * A String rather than a boolean, so any text is accepted and readers must compare it
			 * as text.
			 */
			private String IFON;
			private String DESC;
			

			public String getPHYSICALFLOOR() {
				return PHYSICALFLOOR;
			}

			public void setPHYSICALFLOOR(String pHYSICALFLOOR) {
				PHYSICALFLOOR = pHYSICALFLOOR;
			}

			public String getREALFLOOR() {
				return REALFLOOR;
			}

			public void setREALFLOOR(String rEALFLOOR) {
				REALFLOOR = rEALFLOOR;
			}

			public String getIMGNAME() {
				return IMGNAME;
			}

			public void setIMGNAME(String IMGNAME) {
				this.IMGNAME = IMGNAME;
			}

			public String getTITLE() {
				return TITLE;
			}

			public void setTITLE(String TITLE) {
				this.TITLE = TITLE;
			}

			public String getTYPE() {
				return TYPE;
			}

			public void setTYPE(String TYPE) {
				this.TYPE = TYPE;
			}

			public String getIFON() {
				return IFON;
			}

			public void setIFON(String IFON) {
				this.IFON = IFON;
			}

			public String getDESC() {
				return DESC;
			}

			public void setDESC(String DESC) {
				this.DESC = DESC;
			}
		}

		/**
		 * Inner class of Housing, built as housing.new LOCKSBean(); mixes String, int, long and
		 * Object fields.
		 */
		public class LOCKSBean {//门锁信息
			/**
			 * FUNCTION : mj
			 * LOCKMAC : 11:11:11:12:13:1A   门锁表
			 * LOCKKEY : null
			 * LASTCONNECTTIME : 1433221930
			 * LOCKNAME : 
			 * REALFLOOR : 0
			 * PROVIDER : 700
			 * LOCKSN : 
			 * CELLID : 0
			 * LOCKPOSITION : 2
			 * IFON : 0
			 * RESETFLAG : null
			 * LOCKCOM : 00
			 * DISTRICTID : null
			 * COMMUNITYID : 0
			 * FUNCTIONNAME : 门锁
			 * BLOCKID : 15
			 * CREDATE : 1433221899
			 */

	
			private String FUNCTION;
			private String LOCKMAC;
			/**
			 * Typed as Object, so any value can be stored; readers must test with instanceof
			 * before casting, and null is an ordinary value here.
			 */
			private Object LOCKKEY;
			/**
			 * Primitive long, defaulting to 0 when never set.
			 */
			private long LASTCONNECTTIME;
			private String LOCKNAME;
			private String REALFLOOR;
			private String PROVIDER;
			private String LOCKSN;
			/**
			 * Independent of Housing's CELLID; copying a lock into a different Housing does not
			 * update it.
			 */
			private int CELLID;
			private String LOCKPOSITION;

			private Object RESETFLAG;
			private String LOCKCOM;
			private Object DISTRICTID;
			private int COMMUNITYID;
			private String FUNCTIONNAME;
			private int BLOCKID;
			private long CREDATE;
			/**
			 * Primitive int, defaults to 0; any integer is accepted by its setter.
			 */
			private int ISCALL;//是否呼梯
			private String SIZE;
			private String LOCKTYPE;
			/**
			 * A separate field from Housing's PHYSICALFLOOR with the same name.
			 */
			private String PHYSICALFLOOR;
			
			/**
			 * Kept as a String like the IFON of BUTTONSBean, so comparisons must be textual.
			 */
			private String IFON;
			
			public String getPHYSICALFLOOR() {
				return PHYSICALFLOOR;
			}

			public void setPHYSICALFLOOR(String pHYSICALFLOOR) {
				PHYSICALFLOOR = pHYSICALFLOOR;
			}

			public String getLOCKTYPE() {
				return LOCKTYPE;
			}

			public void setLOCKTYPE(String lOCKTYPE) {
				LOCKTYPE = lOCKTYPE;
			}

			public String getSIZE() {
				return SIZE;
			}

			public void setSIZE(String sIZE) {
				SIZE = sIZE;
			}


			public int getCOMMUNITYID() {
				return COMMUNITYID;
			}

			public void setCOMMUNITYID(int cOMMUNITYID) {
				COMMUNITYID = cOMMUNITYID;
			}

			public String getLOCKNAME() {
				return LOCKNAME;
			}

			public void setLOCKNAME(String lOCKNAME) {
				LOCKNAME = lOCKNAME;
			}

			public int getISCALL() {
				return ISCALL;
			}

			public void setISCALL(int iSCALL) {
				ISCALL = iSCALL;
			}

		
			public int getBLOCKID() {
				return BLOCKID;
			}

			public void setBLOCKID(int bLOCKID) {
				BLOCKID = bLOCKID;
			}

			public String getLOCKCOM() {
				return LOCKCOM;
			}

			public void setLOCKCOM(String lOCKCOM) {
				LOCKCOM = lOCKCOM;
			}

			/**
			 * Returns whatever object was stored, or null; its runtime type is not fixed by this
			 * class.
			 */
			public Object getDISTRICTID() {
				return DISTRICTID;
			}

			public void setDISTRICTID(Object dISTRICTID) {
				DISTRICTID = dISTRICTID;
			}

			public String getFUNCTION() {
				return FUNCTION;
			}

			public void setFUNCTION(String fUNCTION) {
				FUNCTION = fUNCTION;
			}

			public String getREALFLOOR() {
				return REALFLOOR;
			}

			public void setREALFLOOR(String rEALFLOOR) {
				REALFLOOR = rEALFLOOR;
			}

			public String getLOCKSN() {
				return LOCKSN;
			}

			public void setLOCKSN(String lOCKSN) {
				LOCKSN = lOCKSN;
			}

			/**
			 * Returns an Object that may be null; callers choose how to interpret or cast it.
			 */
			public Object getLOCKKEY() {
				return LOCKKEY;
			}

			public void setLOCKKEY(Object lOCKKEY) {
				LOCKKEY = lOCKKEY;
			}

			public String getFUNCTIONNAME() {
				return FUNCTIONNAME;
			}

			public void setFUNCTIONNAME(String fUNCTIONNAME) {
				FUNCTIONNAME = fUNCTIONNAME;
			}

			public String getPROVIDER() {
				return PROVIDER;
			}

			public void setPROVIDER(String pROVIDER) {
				PROVIDER = pROVIDER;
			}

			public int getCELLID() {
				return CELLID;
			}

			public void setCELLID(int cELLID) {
				CELLID = cELLID;
			}

			public String getLOCKPOSITION() {
				return LOCKPOSITION;
			}

			public void setLOCKPOSITION(String lOCKPOSITION) {
				LOCKPOSITION = lOCKPOSITION;
			}

			public Object getRESETFLAG() {
				return RESETFLAG;
			}

			public void setRESETFLAG(Object rESETFLAG) {
				RESETFLAG = rESETFLAG;
			}

			/**
			 * Returns 0 when never set.
			 */
			public long getLASTCONNECTTIME() {
				return LASTCONNECTTIME;
			}

			public void setLASTCONNECTTIME(long lASTCONNECTTIME) {
				LASTCONNECTTIME = lASTCONNECTTIME;
			}

			public String getIFON() {
				return IFON;
			}

			public void setIFON(String iFON) {
				IFON = iFON;
			}

			public String getLOCKMAC() {
				return LOCKMAC;
			}

			public void setLOCKMAC(String lOCKMAC) {
				LOCKMAC = lOCKMAC;
			}

			public long getCREDATE() {
				return CREDATE;
			}

			public void setCREDATE(long cREDATE) {
				CREDATE = cREDATE;
			}
		}

		/**
		 * Inner class of Housing, built as housing.new BCARDSBean(); many personal-data fields are
		 * typed Object and may hold any value or null.
		 */
		public class BCARDSBean {//卡片信息  
			/**
			 * USERID : 41
			 * USERNAME : null
			 * TYPE : 2
			 * UNITNO : 5
			 * CARDNO : 2211111113
			 * BLOCKID : 15
			 * GJ : null
			 * CELLID : 0
			 * GZDW : null
			 * MZ : null
			 * PICURL : null
			 * IDNAME : 
			 * CREDATE : 1434599272
			 * XZDZ : null
			 * SEX : null
			 * ENDDATE : 2272612872
			 * ACTIVATION : 0
			 * HJDZ : null
			 * OWNERID : 0
			 * CARDTYPE : null
			 * UNITID : 16
			 * IDCARD : 
			 * SQR : null
			 * BIRTHDATE : null
			 * COMMUNITYID : 0
			 * MOBILE : 
			 * JJMOBLIE : null
			 */


			private String ACTIVATION;
			/**
			 * An int here, unlike Housing's String USERID, so the two cannot be compared directly.
			 */
			private int USERID;
			private int OWNERID;//用户owner
			private String IDCARD;//身份证号
			/**
			 * Object-typed fields like this one accept values of any type; readers must check the
			 * type before using them as text or numbers.
			 */
			private Object SEX;//性别
			private Object JJMOBLIE;//紧急联系电话
			private Object BIRTHDATE;//生日
			private int BLOCKID;
			/**
			 * A long is needed because values like the sample 2272612872 exceed Integer.MAX_VALUE,
			 * 2147483647, and would overflow an int.
			 */
			private long ENDDATE;
			private Object PICURL;
			private String IDNAME; //卡片类型名称
			private Object USERNAME;
			private String TYPE;
			/**
			 * Kept as a String, which holds values such as the sample 2211111113 that exceed
			 * Integer.MAX_VALUE and would not fit an int, and preserves any leading zeros.
			 */
			private String CARDNO;
			private Object GJ;
			private int UNITID;
			private Object GZDW;
			private int COMMUNITYID;
			private Object MZ;
			/**
			 * Primitive long, defaulting to 0 when never set.
			 */
			private long CREDATE;
			private Object XZDZ;//现住地址
			private Object HJDZ;//户籍地址
			private Object SQR;//授权人
			private Object CARDTYPE;//卡片类型
			private int CELLID;
			private String UNITNO;
			private String MOBILE;

			public String getACTIVATION() {
				return ACTIVATION;
			}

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
			 * Returns the stored long unchanged; 0 means the field was never set.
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
			 * Returns 0 when the field was never set.
			 */
			public long getCREDATE() {
				return CREDATE;
			}

			public void setCREDATE(long CREDATE) {
				this.CREDATE = CREDATE;
			}
		}
	}
}
