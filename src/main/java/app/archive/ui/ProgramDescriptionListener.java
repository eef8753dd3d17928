/*
 * Click handler for a program row. It hands the program's summary as the title and a body text to
 * ProgramAdapter.showDescription.
 */
package app.archive.ui;

import android.view.View;

import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

/**
 * Shows the program's description, or its creators when there is no description.
 */
public final class ProgramDescriptionListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final ResponseProgramList.Item item;

    public ProgramDescriptionListener(ProgramAdapter adapter, ResponseProgramList.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        String summary;
        String description;
        // A null description is checked here too. For example, a null or empty description shows
        // the creators text under the summary, while any other description is shown as it is.
        if (item.getDescription() != null && !item.getDescription().equalsIgnoreCase("")) {
            summary = item.getSummary();
            description = item.getDescription();
        } else {
            summary = item.getSummary();
            description = item.getCreators();
        }

        adapter.showDescription(summary, description);
    }
}
