/*
 * Raw comparator that orders program items by start date-time, earliest first. A single shared
 * instance is created once in the static block.
 */
package app.archive.ui;

import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import java.util.Comparator;

public final class ProgramStartComparator implements Comparator {
    public static final ProgramStartComparator instance;

    static {
        ProgramStartComparator comparator = new ProgramStartComparator();
        instance = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be program items, or the casts throw ClassCastException. For
        // example, starts at 09:00 and 10:00 give -1, so the 09:00 item sorts first.
        ResponseProgramList.Item firstItem = (ResponseProgramList.Item) first;
        ResponseProgramList.Item secondItem = (ResponseProgramList.Item) second;
        int result;
        // Equal start times compare as 0.
        if (firstItem.getStart().getDateTime().after(secondItem.getStart().getDateTime())) {
            result = 1;
        } else if (firstItem.getStart().getDateTime().before(secondItem.getStart().getDateTime())) {
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }
}
