/*
 * Opens a bottom sheet of contact choices for AboutFragment. On each click it collapses the
 * fragment's inline bottom sheet if it is expanded, then inflates the sheet layout. It wires the
 * phone, mail and cancel rows to listeners that hold the fragment. It shows a new
 * BottomSheetDialog kept in the fragment's sheetDialog, which SheetDismissListener clears once it
 * is dismissed.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lorvirio.sfcriga.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ContactSheetClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = aboutFragment.sheetBehavior;
        if(behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Uses the fragment's cached inflater when one exists, and otherwise has the fragment
        // create one.
        LayoutInflater inflater = aboutFragment.mLayoutInflater != null ? aboutFragment.mLayoutInflater : aboutFragment.performGetLayoutInflater(null);
        View sheetView = inflater.inflate(R.layout.sheet_list, null);
        View phoneText = sheetView.findViewById(R.id.bs_phone);
        phoneText.setOnClickListener(new SheetPhoneClickListener(aboutFragment));

        View emailText = sheetView.findViewById(R.id.bs_email);
        emailText.setOnClickListener(new SendMailClickListener(aboutFragment));

        View cancelText = sheetView.findViewById(R.id.bs_cancel);
        cancelText.setOnClickListener(new SheetCancelListener(aboutFragment));

        aboutFragment.sheetDialog = new BottomSheetDialog(aboutFragment.getActivity());
        aboutFragment.sheetDialog.setContentView(sheetView);
        // The translucent status flag lets the sheet window extend behind the status bar.
        aboutFragment.sheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        aboutFragment.sheetDialog.show();
        aboutFragment.sheetDialog.setOnDismissListener(new SheetDismissListener(aboutFragment));
    }

    public ContactSheetClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
