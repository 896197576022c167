/*
 * Builds a listening-activity report from per-day stats, hour buckets and an optional previous
 * slice. buildStats sums totals, turns days into chart rows and splits hour buckets into six
 * time-of-day slots. It then computes night shares, current and longest streaks, and, for periods
 * other than ALL, percent changes against the previous slice. normalizeRows scales each row's
 * plays and duration against the largest in its list. percentChange does the rounding for the
 * change rates. The class keeps no state between calls; the constants only feed the slot split and
 * the elapsed-day count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class ActivityReportBuilder {
    public static final ActivityReportBuilder INSTANCE = new ActivityReportBuilder();
    /**
     * Fixed origin for days_elapsed in buildStats, which counts whole days from here to endDate
     * and floors the result at 1.
     */
    public static final LocalDate baseDate = LocalDate.of(2024, 1, 1);
    // Hour-of-day slots used for the hourly distribution
    public static final List timeSlots = java.util.Arrays.asList(
            RangeUtils.range(5, 9), RangeUtils.range(9, 12),
            RangeUtils.range(12, 17), RangeUtils.range(17, 21),
            RangeUtils.range(21, 24), RangeUtils.range(0, 5)
    );

    /**
     * Returns the change as a rounded whole percent of previous. Two zeros give 0, growth from a
     * zero base is reported as 100, and otherwise 150 against 100 gives 50 and 50 against 100
     * gives -50.
     */
    public static int percentChange(long current, long previous) {
        if (previous == 0 && current == 0) return 0;
        if (previous == 0) return 100;
        return MathUtils.roundToInt((current - previous) * 100.0 / previous);
    }

    /**
     * Copies each row with playRatio = plays / maxPlays and durationRatio = durationMs /
     * maxDuration, so the busiest row gets 1.0. For example, plays of 3 and 6 give 0.5 and 1.0. An
     * empty list yields an empty list, and a maximum of zero or less gives ratio 0 rather than
     * dividing by it.
     */
    public static ArrayList normalizeRows(ArrayList list) {
        Integer maxP = null;
        Iterator playsIt = list.iterator();
        if (playsIt.hasNext()) {
            maxP = ((DailyActivity) playsIt.next()).plays;
            while (playsIt.hasNext()) {
                Integer nextPlays = ((DailyActivity) playsIt.next()).plays;
                if (((Comparable) maxP).compareTo(nextPlays) < 0) {
                    maxP = nextPlays;
                }
            }
        }
        // No rows means no maximum, so 0 is used and the guard below sets every ratio to 0.
        int maxPlays = maxP != null ? maxP : 0;

        Long maxDur = null;
        Iterator durationIt = list.iterator();
        if (durationIt.hasNext()) {
            maxDur = ((DailyActivity) durationIt.next()).durationMs;
            while (durationIt.hasNext()) {
                Long nextDuration = ((DailyActivity) durationIt.next()).durationMs;
                if (((Comparable) maxDur).compareTo(nextDuration) < 0) {
                    maxDur = nextDuration;
                }
            }
        }
        long maxDuration = maxDur != null ? maxDur : 0;

        // The output keeps input order and date; only the two ratio fields are recomputed.
        ArrayList playCounts = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator m = list.iterator();
        while (m.hasNext()) {
            DailyActivity next = (DailyActivity) m.next();
            int plays = next.plays;
            float playRatio = maxPlays <= 0 ? 0.0f : (float) plays / maxPlays;
            long durationMs = next.durationMs;
            float durationRatio = maxDuration <= 0 ? 0.0f : (float) durationMs / maxDuration;
            playCounts.add(new DailyActivity(next.date, plays, durationMs, playRatio, durationRatio));
        }
        return playCounts;
    }

    /**
     * The days list feeds totals, streaks and rows. hourBuckets feeds the slot split. prevSlice is
     * read only when period is not ALL. endDate anchors daily rows, streaks and days_elapsed.
     */
    public static ActivityReport buildStats(
            List days,
            List hourBuckets,
            int uniqueTrackCount,
            ReportPeriod period,
            LocalDate endDate,
            List prevSlice
    ) {
        // 1. Basic totals
        int totalPlays = 0;
        for (Object d : days) {
            totalPlays += ((DayStats) d).plays;
        }
        long totalDuration = 0;
        for (Object d : days) {
            totalDuration += ((DayStats) d).durationMs;
        }
        int activeDays = 0;
        for (Object d : days) {
            // Counts days with at least one play; if the counter wraps past Integer.MAX_VALUE it
            // is reported through CommonUtils.throwCountOverflow instead of going negative.
            if (((DayStats) d).plays > 0 && ++activeDays < 0) {
                CommonUtils.throwCountOverflow();
                throw null;
            }
        }

        // 2. Active dates used for streak calculations
        ArrayList playedDays = new ArrayList();
        for (Object d : days) {
            if (((DayStats) d).plays > 0) {
                playedDays.add(d);
            }
        }
        ArrayList playedDates = new ArrayList(CollectionUtils.capacityFor(playedDays, 10));
        for (Object d : playedDays) {
            playedDates.add(((DayStats) d).date);
        }
        // A set of played dates gives constant-time lookups for the streak walks below; duplicate
        // dates collapse into one.
        Set activeDatesSet = IterableUtils.toSet(playedDates);

        // 3. Daily rows depending on the selected period
        List rawRows;
        // ALL gives one row per calendar month from the earliest to the latest month in days. Any
        // other period gives one row per day over period.span days ending at endDate.
        if (period == ReportPeriod.ALL) {
            if (days.isEmpty()) {
                rawRows = EmptyItems.EMPTY;
            } else {
                ArrayList monthlyList = new ArrayList();
                ArrayList dateList = new ArrayList(CollectionUtils.capacityFor(days, 10));

                for (Object day : days) {
                    // Moving every date to day 1 of its month makes the month start the grouping
                    // key.
                    LocalDate monthStart = ((DayStats) day).date.withDayOfMonth(1);
                    dateList.add(monthStart);
                }

                Iterator minIt = dateList.iterator();
                if (!minIt.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return null;
                }
                Comparable minDate = (Comparable) minIt.next();
                while (minIt.hasNext()) {
                    Comparable candidate = (Comparable) minIt.next();
                    if (minDate.compareTo(candidate) > 0) {
                        minDate = candidate;
                    }
                }

                Iterator maxIt = dateList.iterator();
                if (!maxIt.hasNext()) {
                    CollectionErrors.throwNoSuchElement();
                    return null;
                }
                Comparable maxDate = (Comparable) maxIt.next();
                while (maxIt.hasNext()) {
                    Comparable candidate = (Comparable) maxIt.next();
                    if (maxDate.compareTo(candidate) < 0) {
                        maxDate = candidate;
                    }
                }

                LocalDate first = (LocalDate) minDate;
                LocalDate last = (LocalDate) maxDate;

                // Walks month by month through both end months, so a month with no days still gets
                // a row with zero plays and duration.
                LocalDate iter = first;
                while (!iter.isAfter(last)) {
                    ArrayList monthDays = new ArrayList();
                    for (Object dd : days) {
                        if (((DayStats) dd).date.withDayOfMonth(1).equals(iter)) {
                            monthDays.add(dd);
                        }
                    }

                    int sumPlays = 0;
                    for (Object ms : monthDays) sumPlays += ((DayStats) ms).plays;

                    long sumDur = 0;
                    for (Object ms : monthDays) sumDur += ((DayStats) ms).durationMs;

                    // The ratios are placeholders here; normalizeRows fills them once every month
                    // is known.
                    monthlyList.add(new DailyActivity(iter, sumPlays, sumDur, 0.0f, 0.0f));
                    iter = iter.plusMonths(1);
                }
                rawRows = normalizeRows(monthlyList);
            }
        } else {
            // Indexes days by date, with a minimum capacity of 16. A repeated date keeps only the
            // last DayStats seen.
            LinkedHashMap dayMap = new LinkedHashMap(
                    MapUtils.mapCapacity(CollectionUtils.capacityFor(days, 10)) < 16
                            ? 16
                            : MapUtils.mapCapacity(CollectionUtils.capacityFor(days, 10))
            );
            for (Object o : days) {
                dayMap.put(((DayStats) o).date, o);
            }

            ArrayList dailyList = new ArrayList(CollectionUtils.capacityFor(
                    new IntStepRange(period.span - 1, 0, -1), 10));
            // Offsets step down from span - 1 by -1, and each date is endDate minus the offset, so
            // rows run forward in time toward endDate. For span 3 that gives endDate-2, endDate-1,
            // endDate.
            Iterator m2 = new IntStepRange(period.span - 1, 0, -1).iterator();
            while (((IteratorMarker) m2).hasNext) {
                RangeIterator next3 = (RangeIterator) m2;
                LocalDate d = endDate.minusDays((long) next3.nextInt());
                Object obj = dayMap.get(d);
                DayStats dayData = (DayStats) obj;
                // A day missing from the map becomes a zero row, so the list has no gaps.
                int np = dayData != null ? dayData.plays : 0;
                long ndm = dayData != null ? dayData.durationMs : 0;
                dailyList.add(new DailyActivity(d, np, ndm, 0.0f, 0.0f));
            }
            rawRows = normalizeRows(dailyList);
        }

        // 4. Hourly distribution
        int hourTotal = 0;
        for (Object h : hourBuckets) {
            hourTotal += ((HourBucket) h).plays;
        }

        // Each slot sums the plays of the hour buckets whose hour falls between the range's first
        // and last values. The order of slotPlaysList follows timeSlots.
        Iterable timeSlotsSource = timeSlots;
        ArrayList slotPlaysList = new ArrayList(CollectionUtils.capacityFor(timeSlotsSource, 10));
        Iterator m3 = timeSlotsSource.iterator();
        while (m3.hasNext()) {
            IndexRange range = (IndexRange) m3.next();
            ArrayList h2 = new ArrayList();
            for (Object o : hourBuckets) {
                HourBucket hb = (HourBucket) o;
                if (!(range.first <= hb.hour && hb.hour <= range.last)) continue;
                h2.add(o);
            }
            Iterator hi = h2.iterator();
            int slotPlays = 0;
            while (hi.hasNext()) {
                slotPlays += ((HourBucket) hi.next()).plays;
            }
            slotPlaysList.add(slotPlays);
        }

        ArrayList hourRatios = slotPlaysList;
        // timeSlots has six entries, so the list is never empty here; the null check covers the
        // unboxed maximum.
        Integer peakSlot = (Integer) java.util.Collections.max(slotPlaysList);
        int maxSlotPlays = peakSlot != null ? peakSlot : 0;

        ArrayList slotSummaries = new ArrayList(CollectionUtils.capacityFor(hourRatios, 10));
        Iterator m4 = hourRatios.iterator();
        while (m4.hasNext()) {
            int hourPlays = ((Number) m4.next()).intValue();
            float ratio = maxSlotPlays <= 0 ? 0.0f : (float) hourPlays / maxSlotPlays;
            // The share uses the total of all buckets, not the peak. For example, 30 slot plays
            // out of 120 gives 25.
            int percent = hourTotal <= 0 ? 0 : MathUtils.roundToInt((hourPlays * 100.0) / hourTotal);
            slotSummaries.add(new SlotSummary(ratio, hourPlays, percent));
        }

        // 5. Hour total (again)
        int hourTotalAgain = 0;
        for (Object h : hourBuckets) {
            hourTotalAgain += ((HourBucket) h).plays;
        }

        // Only the base date and endDate decide this count; the period plays no part.
        int days_elapsed = Math.max(1, (int) ChronoUnit.DAYS.between(baseDate, endDate));
        // Integer division of total time by active days, e.g. 7,200,000 ms over 3 days gives
        // 2,400,000 ms; no active days gives 0.
        long avgMs = activeDays > 0 ? totalDuration / activeDays : 0;

        // 6. Night plays
        int nightPlays = 0;
        for (Object d : days) {
            nightPlays += ((DayStats) d).nightPlays;
        }

        // Percent of all plays that DayStats flagged as night plays, rounded, or 0 when there were
        // no plays.
        int nightListenRatio = totalPlays <= 0 ? 0 : MathUtils.roundToInt((nightPlays * 100.0) / totalPlays);

        int activePeriodDays = 0;
        for (Object d : rawRows) {
            // Counts non-empty chart rows, which are months for ALL and days otherwise.
            if (((DailyActivity) d).plays > 0 && ++activePeriodDays < 0) {
                CommonUtils.throwCountOverflow();
                throw null;
            }
        }

        // Indices 4 and 5 are the 21–24 and 0–5 slots in timeSlots, so reordering that list
        // changes this share.
        int nightRatio = ((SlotSummary) slotSummaries.get(4)).plays + ((SlotSummary) slotSummaries.get(5)).plays;
        int nightSlotShare = hourTotalAgain <= 0 ? 0 : MathUtils.roundToInt((nightRatio * 100.0) / hourTotalAgain);

        // 7. Streak calculations
        int currentStreak;
        // The streak may end on endDate or the day before, so a day with no plays yet does not
        // reset it. If only endDate-1, -2 and -3 were played, the streak is 3.
        if (activeDatesSet.contains(endDate) || activeDatesSet.contains(endDate.minusDays(1))) {
            LocalDate ref = activeDatesSet.contains(endDate) ? endDate : endDate.minusDays(1);
            LocalDate refDate = ref;
            int streak = 1;
            while (activeDatesSet.contains(refDate.minusDays(1))) {
                streak++;
                refDate = refDate.minusDays(1);
            }
            currentStreak = streak;
        } else {
            currentStreak = 0;
        }

        int longestStreak;
        if (activeDatesSet.isEmpty()) {
            longestStreak = 0;
        } else {
            // After sorting, a run grows while each date is exactly one day after the last and
            // restarts at 1 on a gap. Played dates on days 1, 2, 3, 5 and 6 give 3.
            List sortedList = IterableUtils.sorted(activeDatesSet);
            int maxStreak = 1;
            int currentLen = 1;

            for (int i = 1; i < sortedList.size(); i++) {
                Object d_prev = sortedList.get(i - 1);
                Object d_curr = sortedList.get(i);
                if (Intrinsics.areEqual(d_curr, ((LocalDate) d_prev).plusDays(1))) {
                    currentLen++;
                } else {
                    currentLen = 1;
                }
                maxStreak = Math.max(maxStreak, currentLen);
            }
            longestStreak = maxStreak;
        }

        // 8. Previous period change rates
        ChangeRates changeRates = null;
        // ALL has no earlier period to compare, so changeRates stays null for it.
        if (period != ReportPeriod.ALL) {
            int prevPlays = 0;
            for (Object day : prevSlice) {
                prevPlays += ((DayStats) day).plays;
            }
            int pp = percentChange(totalPlays, prevPlays);

            long prevDurationMs = 0;
            for (Object o : prevSlice) {
                prevDurationMs += ((DayStats) o).durationMs;
            }
            int pd = percentChange(totalDuration, prevDurationMs);

            int prevActiveDays = 0;
            for (Object d : prevSlice) {
                if (((DayStats) d).plays > 0 && ++prevActiveDays < 0) {
                    CommonUtils.throwCountOverflow();
                    throw null;
                }
            }
            int pa = percentChange(activeDays, prevActiveDays);

            changeRates = new ChangeRates(pp, pd, pa);
        }

        return new ActivityReport(
                totalPlays, uniqueTrackCount, activeDays, days_elapsed,
                totalDuration, avgMs, nightListenRatio,
                rawRows, activePeriodDays,
                slotSummaries, nightSlotShare, currentStreak,
                longestStreak, changeRates
        );
    }
}
