/*
 * Builds the main screen shell in a LinearLayout: styles the activity window, inflates the main
 * layout, and wires the bottom navigation and a flag image that opens a language dialog. Languages
 * are coded 0 Italian, 1 English and 2 Finnish. The option listeners write the code through
 * listener and update flagImage, so setOnChangeLang must run before any option is tapped.
 */
package app.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.LanguageCallback;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressLint("ViewConstructor")
public class LanguageSelectorView extends LinearLayout {

    public LanguageChangeListener listener;

    public BottomNavigationView bottomNav;
    public TextView title;
    public LinearLayout titleLayout;
    public FrameLayout headerLayout;
    public LinearLayout bottomNavLayout;
    public ImageView flagImage;
    public MainActivity activity;
    public Window window;

    public LanguageSelectorView(Activity activity) {
        super(activity);
        // This has to run before any content is set on the activity, or Android throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any activity other than MainActivity makes this cast throw.
        this.activity = (MainActivity) activity;
        this.window = this.activity.getWindow();
        // This is needed for the bar colors set next to take effect.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.window.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.red_A700));
        this.window.setNavigationBarColor(getResources().getColor(R.color.red_A700));
        View view = inflate(getContext(), R.layout.activity_main, this);

        bottomNav = view.findViewById(R.id.navigation);
        title = view.findViewById(R.id.txt_tab_name);
        titleLayout = view.findViewById(R.id.ll_title);
        headerLayout = view.findViewById(R.id.ll_header);
        bottomNavLayout = view.findViewById(R.id.ll_bn);
        this.flagImage = view.findViewById(R.id.img_lang);
        this.flagImage.setOnClickListener(new FlagClickListener(this));

        // Checks the first menu item and copies its title into the header, so bottomNav and title
        // must be found first.
        setActiveMenuItem(0);

        bottomNav.setOnNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    /**
     * Stores the listener, which must be a LanguageCallback, then shows the flag for the language
     * its model reports: 1 English, 2 Finnish, anything else Italian. For example, 5 fails lang !=
     * 0 being false, fails lang == 1, passes lang != 2 and gets the Italian flag.
     */
    public void setOnChangeLang(LanguageChangeListener languageChangeListener) {
        this.listener = languageChangeListener;

        LanguageCallback callback = (LanguageCallback) this.listener;
        int lang = callback.model.getLang();
        if (lang != 0) {
            if (lang == 1) {
                callback.view.flagImage.setImageResource(R.drawable.flag_en);
                return;
            } else if (lang != 2) {
                callback.view.setItalianFlag();
                return;
            } else {
                callback.view.flagImage.setImageResource(R.drawable.flag_fi);
                return;
            }
        }
        callback.view.setItalianFlag();
    }

    public void setItalianFlag() {
        this.flagImage.setImageResource(R.drawable.flag_it);
    }


    /**
     * Builds a dialog the user cannot dismiss, with one row per language, and gives each row a
     * listener carrying restart and the dialog. When activity is null it falls back to
     * G.appContext.
     */
    public final void showLanguageDialog(boolean restart) {
        Dialog dialog;
        if (this.activity != null) {
            dialog = new Dialog(this.activity);
        } else {
            dialog = new Dialog(G.appContext);
        }
        dialog.setContentView(R.layout.dialog_selection_lang);
        dialog.setCancelable(false);

        LinearLayout layoutIt = dialog.findViewById(R.id.lyt_it);
        LinearLayout layoutAu = dialog.findViewById(R.id.lyt_au);
        LinearLayout layoutFi = dialog.findViewById(R.id.lyt_fi);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layoutIt.setOnClickListener(new ItalianOptionClickListener(this, restart, dialog));
        layoutAu.setOnClickListener(new EnglishOptionClickListener(this, restart, dialog));
        layoutFi.setOnClickListener(new FinnishOptionClickListener(this, restart, dialog));

        dialog.show();
    }

    /**
     * position counts menu items from 0, and an index past the last item makes getItem throw.
     */
    public void setActiveMenuItem(int position) {
        MenuItem item = bottomNav.getMenu().getItem(position);
        item.setChecked(true);
        title.setText(item.getTitle());
    }

    public interface LanguageChangeListener {
    }
}
