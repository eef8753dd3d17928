package app.archive.ui;

import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import java.util.Comparator;

/**
 * Orders program items by start time, earliest first.
 */
public final class ProgramStartComparator implements Comparator {
    public static final ProgramStartComparator instance;

    static {
        ProgramStartComparator comparator = new ProgramStartComparator();
        instance = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        ResponseProgramList.Item firstItem = (ResponseProgramList.Item) first;
        ResponseProgramList.Item secondItem = (ResponseProgramList.Item) second;
        int result;
        // Equal start times give -1 both ways, so the order of ties is not stable and the
        // comparator breaks the usual contract.
        if (firstItem.getStart().getDateTime().after(secondItem.getStart().getDateTime())) {
            result = 1;
        } else {
            result = -1;
        }

        return result;
    }
}
