/*
 * Shows the about screen with contact details, link controls and a sheet of contact choices.
 * onCreateView inflates the layout, writes the phone label from phoneNumber, and installs one
 * click listener per control. Each listener keeps this fragment and reads its fields at click
 * time. The link, mail and call listeners cast the actions field to AboutBinding, so it must hold
 * one before a click. The contact-choices listener reads sheetBehavior, which is set at the end of
 * onCreateView, and stores the dialog it opens in sheetDialog.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvirio.sfcriga.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AboutFragment extends Fragment {
    public TextView phoneText;
    public TextView emailText;
    public TextView mfText;
    public Button webButton;

    public ImageView fbIcon;
    public ImageView instaIcon;
    public ImageView youtubeIcon;
    public View bottomSheet;
    /**
     * Taken from the inline bottom_sheet view; ContactSheetClickListener collapses it when it is
     * expanded.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Holds the contact sheet while it is open; SheetDismissListener sets it back to null.
     */
    public BottomSheetDialog sheetDialog;
    /**
     * Shown in the phone label and passed to the call action by both phone listeners.
     */
    public String phoneNumber = "+37100000000";
    public ContactActions actions;

    public AboutFragment() { }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_about, parent, false);

        fbIcon = view.findViewById(R.id.img_fb);
        instaIcon = view.findViewById(R.id.img_insta);
        youtubeIcon = view.findViewById(R.id.img_youtube);

        emailText = view.findViewById(R.id.txt_email);
        phoneText = view.findViewById(R.id.txt_phone);
        mfText = view.findViewById(R.id.txt_mf);
        webButton = view.findViewById(R.id.btn_web);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        // The label is the phone resource string, a colon and a space, then the number; a resource
        // reading Phone gives Phone: followed by the number.
        phoneText.setText(getActivity().getResources().getString(R.string.phone) + ": " + phoneNumber);

        fbIcon.setOnClickListener(new FacebookClickListener(this));
        instaIcon.setOnClickListener(new InstagramClickListener(this));
        youtubeIcon.setOnClickListener(new YoutubeClickListener(this));
        webButton.setOnClickListener(new WebsiteClickListener(this));
        mfText.setOnClickListener(new ContactSheetClickListener(this));
        emailText.setOnClickListener(new EmailTextClickListener(this));
        phoneText.setOnClickListener(new PhoneTextClickListener(this));

        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface ContactActions { }
}
