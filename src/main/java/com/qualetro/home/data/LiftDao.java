/*
 * Declares the lift-hierarchy operations: single and batch inserts, deleting one lift or all, and
 * listings from block down to lift.
 */
package com.qualetro.home.data;

import com.qualetro.home.model.LiftModel;

import java.util.List;

public interface LiftDao {
    void insertLift(LiftModel liftModel);

    void insertLift(List<LiftModel> liftModels);

    void delete(LiftModel liftModel);

    void deleteAll();

    List<LiftModel> queryBlock();

    List<LiftModel> queryUnit(int blockId);

    List<LiftModel> queryLiftGroup(int unitId);

    List<LiftModel> queryLift(int liftGroupId);
}
