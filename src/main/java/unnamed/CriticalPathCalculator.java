/*
 * Walks a graph of ScheduleNode objects to find bounding times. Each node belongs to a Schedule
 * that has a start node, an end node and a duration. Both methods recurse into dependents that sit
 * in other schedules. They also jump across a node's own schedule when that node is the schedule's
 * end (for the latest time) or its start (for the earliest time). A ScheduleSentinel schedule ends
 * the recursion and returns the incoming bound unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public Schedule root;
    public ArrayList nodes;

    // Lowest position reachable from the node through its dependents and across its schedule.
    public static long computeLatestTime(ScheduleNode node, long latest) {
        Schedule schedule = node.schedule;
        // A sentinel schedule is the recursion's base case, so the bound passed in comes back
        // untouched.
        if (schedule instanceof ScheduleSentinel) {
            return latest;
        } else {
            ArrayList items = node.items;
            int index = 0;
            long tmp = latest;
            for (int count = items.size(); index < count; ++index) {
                ScheduleDependency element = (ScheduleDependency) items.get(index);
                // Only items that are ScheduleNode instances are followed. A dependent in the same
                // schedule is skipped, so the walk only leaves a schedule through another one or
                // through the end-to-start jump below.
                if (element instanceof ScheduleNode) {
                    ScheduleNode node2 = (ScheduleNode) element;
                    if (node2.schedule != schedule) {
                        tmp = Math.min(tmp, computeLatestTime(node2, node2.weight + latest));
                    }
                }
            }
            if (node == schedule.endNode) {
                long duration = schedule.getDuration();
                ScheduleNode other = schedule.startNode;
                // Crossing from the end node back to the start subtracts the duration, and the
                // start node's weight is subtracted once more. Example: latest 100, duration 30,
                // start weight 5, and no cross-schedule items anywhere gives scheduleEnd 70, a
                // recursive result of 70, and a final result of min(100, 70, 65) = 65.
                long scheduleEnd = latest - duration;
                tmp = Math.min(Math.min(tmp, computeLatestTime(other, scheduleEnd)), scheduleEnd - other.weight);
            }


            return tmp;
        }
    }

    // Highest position reachable from the node through its dependents and across its schedule.
    public static long computeEarliestTime(ScheduleNode node, long earliest) {
        Schedule schedule = node.schedule;
        if (schedule instanceof ScheduleSentinel) {
            return earliest;
        } else {
            ArrayList items = node.items;
            int index = 0;
            long tmp = earliest;
            for (int count = items.size(); index < count; ++index) {
                ScheduleDependency element = (ScheduleDependency) items.get(index);
                if (element instanceof ScheduleNode) {
                    ScheduleNode node2 = (ScheduleNode) element;
                    if (node2.schedule != schedule) {
                        tmp = Math.max(tmp, computeEarliestTime(node2, node2.weight + earliest));
                    }
                }
            }
            if (node == schedule.startNode) {
                long duration = schedule.getDuration();
                ScheduleNode other = schedule.endNode;
                // Mirror of the latest-time jump. Example: earliest 0, duration 30, end weight 5,
                // and no other items gives scheduleEnd 30, a recursive result of 30, and a final
                // result of max(0, 30, 25) = 30.
                long scheduleEnd = earliest + duration;
                tmp = Math.max(Math.max(tmp, computeEarliestTime(other, scheduleEnd)), scheduleEnd - other.weight);
            }


            return tmp;
        }
    }

}
