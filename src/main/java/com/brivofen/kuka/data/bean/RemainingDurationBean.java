/*
 * Gson target for remaining play time in minutes, with a count for each card kind (duration,
 * time-period, cycle). Each value is 0 when missing from the response.
 */
package com.brivofen.kuka.data.bean;

/**
 * 可用时长 (分钟)
 */
public class RemainingDurationBean {
    private int remainingDuration;
    private int durationCard;
    private int timePeriodCard;
    private int cycleCard;

    public int getRemainingDuration() {
        return remainingDuration;
    }

    public int getDurationCard() {
        return durationCard;
    }

    public int getTimePeriodCard() {
        return timePeriodCard;
    }

    public int getCycleCard() {
        return cycleCard;
    }
}
