/*
 * Declares insert, clear-all and by-liftId lookup for lift detail records.
 */
package com.qualetro.home.data;

import com.qualetro.home.model.LiftInfoModel;

public interface LiftInfoDao {

    void insertLiftInfo(LiftInfoModel liftInfoModel);

    void deleteAll();

    LiftInfoModel queryLiftInfo(int liftId);
}
