/*
 * Simulates a timed progress run. executeUseCase moves a position from start toward end in fixed
 * steps, sleeps between steps, and reports the percentage covered through the use-case callback.
 * RequestValues supplies the range, the step size and whether intermediate reports are sent.
 * ResponseValue carries start, end, the current position and the percentage. Unless the parameters
 * are rejected, the caller's thread is blocked until the percentage reaches 100, and then one
 * final report with isComplete true is sent.
 */
package com.talrinex.domain.common;

import android.os.SystemClock;

import com.talrinex.domain.UseCase;

/**
 * 模拟计时进度条任务
 */

public class TimeCountTask extends UseCase<TimeCountTask.RequestValues,TimeCountTask.ResponseValue> {

    /**
     * The loop's stop condition and ResponseValue.isComplete both compare against this value, so
     * only the last report returns true from isComplete.
     */
    private static final int MAX_PERCENTAGE = 100;

    @Override
    protected void executeUseCase(TimeCountTask.RequestValues requestValues) {

        long start = requestValues.getStart();
        long end = requestValues.getEnd();
        // The sign of interval is dropped, so the direction comes only from end minus start.
        // Interval is both the step added to now and the sleep length in milliseconds.
        long interval = Math.abs(requestValues.getInterval());

        long diff = end - start;
        long span = Math.abs(diff);
        // Equal start and end would divide by zero below, and a zero interval would never step,
        // so these report error -1 and send no progress.
        if (span == 0 || interval == 0) {
            getUseCaseCallback().onError(-1,"计时任务参数错误");
            return;
        }

        // For example, start 1000, end 0 and interval 250 give diff -1000, so now counts down 750,
        // 500 and so on, while per still rises because it uses the absolute distance.
        int direction = diff < 0 ? -1 : 1;

        int per = 0;
        long now = start;
        // Trace for start 0, end 1000, interval 250: the loop reports 0/0, 250/25, 500/50 and
        // 750/75 as now/per, then the final report is 1000/100.
        while (per < MAX_PERCENTAGE) {
            if (requestValues.isUpdateProgress()) {
                TimeCountTask.ResponseValue responseValue = new TimeCountTask.ResponseValue(start, end, now, per);
                getUseCaseCallback().onSuccess(responseValue);
            }

            now += direction * interval;
            // The cast truncates, so span 3 with interval 1 gives 33, 66, 100. A step that does
            // not divide span lands past end: span 1000 with interval 300 reaches now 1200 and per
            // 120 before the clamp.
            per = (int) (Math.abs(now - start) * 1.0 / span * 100);
            if (per > MAX_PERCENTAGE) {
                per = MAX_PERCENTAGE;
            }
            // The sleep comes after the update, so the last wait happens before the final report.
            // The thread is held for about ceil(span / interval) * interval milliseconds.
            SystemClock.sleep(interval);
        }

        // This report is sent even when isUpdateProgress is false, and now may lie past end.
        TimeCountTask.ResponseValue responseValue = new TimeCountTask.ResponseValue(start, end, now, per);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static class RequestValues implements UseCase.RequestValues {
        //开始时间
        private long start;
        //结束时间
        private long end;
        //时间间隔
        private long interval;
        //是否需要推送响应进度
        private boolean isUpdateProgress;

        public RequestValues(long start, long end,long interval,boolean isUpdateProgress) {
            this.start = start;
            this.end = end;
            this.interval = interval;
            this.isUpdateProgress = isUpdateProgress;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getInterval() {
            return interval;
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        public boolean isUpdateProgress() {
            return isUpdateProgress;
        }

        public void setUpdateProgress(boolean updateProgress) {
            isUpdateProgress = updateProgress;
        }

        @Override
        public String toString() {
            return "{" +
                    "start=" + start +
                    ", end=" + end +
                    ", interval=" + interval +
                    ", isUpdateProgress=" + isUpdateProgress +
                    '}';
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        //开始时间
        private long start;
        //结束时间
        private long end;
        //当前所在的时间
        private long now;
        //当前进度百分比 {0-100}
        private int percentage;

        public ResponseValue(long start, long end, long now, int percentage) {
            this.start = start;
            this.end = end;
            this.now = now;
            this.percentage = percentage;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public int getPercentage() {
            return percentage;
        }

        public boolean isComplete(){
            return percentage == MAX_PERCENTAGE;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        @Override
        public String toString() {
            return "{" +
                    "start=" + start +
                    ", end=" + end +
                    ", now=" + now +
                    ", percentage=" + percentage +
                    '}';
        }
    }

}
