/*
 * Tracks runs of repeated ids.
 */
package com.mirorix.jigsawpuzzlesrc.model;

public class StreakTracker {
    private int lastId = -1;
    private int streakCount = 0;
    private int switchCount = 0;
    private int accumulated = 0;

    /**
     * streakCount grows on every call. Example from the start: recordId(3) returns 0, then
     * recordId(3) again returns 2.
     */
    public int recordId(int doodleId) {
        this.streakCount++;
        if (this.lastId == doodleId) {
            return this.streakCount;
        }
        this.lastId = doodleId;
        return 0;
    }

    public void accumulate(int delta) {
        this.streakCount += delta;
        this.accumulated++;
    }

    /**
     * Example: track(5,1) returns true with repeats 1; track(5,1) gives repeats 2; track(7,1)
     * returns false, sets repeats to 0 and switchCount to 1.
     */
    public boolean track(int doodleId, int delta) {
        this.accumulate(delta);
        if (this.lastId == doodleId || this.lastId == -1) {
            this.lastId = doodleId;
            return true;
        }
        this.accumulated = 0;
        this.lastId = doodleId;
        this.switchCount++;
        return false;
    }

    public void resetRepeats() {
        this.accumulated = 0;
    }

    public int getRepeats() {
        return this.accumulated;
    }

    public int getTotal() {
        return this.streakCount;
    }

    public int getLastId() {
        return this.lastId;
    }

    public int getSwitchCount() {
        return this.switchCount;
    }
}
