/*
 * Runs the live program screen. onCreateView wires the play image, pull-to-refresh and underlined
 * next text to listeners built around this fragment, schedules a LiveRefreshTask on a Handler, and
 * registers with EventBus. onResume and onPause toggle resumed, which gates each periodic fetch
 * through liveItemListener cast to LiveCallback. PlayingEvent messages swap the play icon between
 * stop and play, and showErrorDialog ends refresh and blink before opening a cancelable dialog.
 * onDestroy removes the EventBus registration and the pending refresh.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notification.PlayingEvent;
import app.ui.LiveCallback;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveView extends Fragment {

    public TextView whatsNextText, programNameText, programTimeText, liveText;
    public AppCompatImageView playButton;
    public SwipeRefreshLayout refreshLayout;
    public ResponseProgramList.Item programItem;

    public ItemCallback itemCallback;
    public LiveItemListener liveItemListener;
    public LiveListener liveListener;

    /**
     * Shared with LiveRefreshTask, which reposts itself through this handler every two minutes.
     */
    public Handler handler;
    /**
     * Holds the scheduled task so a later onCreateView or onDestroy can remove it.
     */
    public Runnable refreshRunnable;
    /**
     * True between onResume and onPause; LiveRefreshTask fetches only while it is true.
     */
    public boolean resumed = false;
    /**
     * Starts true so the first onResume fetches nothing; later resumes fetch.
     */
    public boolean skipNextResume = true;

    public static final int INITIAL_STATE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live, container, false);

        whatsNextText = rootView.findViewById(R.id.txt_whats_next);
        playButton = rootView.findViewById(R.id.img_play);
        programNameText = rootView.findViewById(R.id.txt_program_name);
        programTimeText = rootView.findViewById(R.id.txt_program_tc);
        liveText = rootView.findViewById(R.id.txt_live);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);

        whatsNextText.setText(getActivity().getResources().getString(R.string.look_for));
        // ORs in the underline flag so the existing paint flags are kept.
        whatsNextText.setPaintFlags(whatsNextText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        playButton.setOnClickListener(new ShareClickListener(this));

        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        whatsNextText.setOnClickListener(new HomeMenuClickListener(this));

        // Creates the handler only once and schedules the first refresh two minutes out;
        // LiveRefreshTask then reposts itself until a new view replaces it or onDestroy removes
        // it. An exception here is swallowed, and no periodic refresh runs.
        try {
            if (handler == null) {
                // Built on the main thread here, so the Handler uses the main looper and
                // LiveRefreshTask runs on the UI thread.
                handler = new Handler();
            }
            // Drops the task of an earlier view before posting a new one, so only one refresh
            // chain runs.
            handler.removeCallbacks(refreshRunnable);
            this.refreshRunnable = new LiveRefreshTask(this);
            handler.postDelayed(refreshRunnable, 120_000);
        } catch (Exception ignored) {
        }

        // Pairs with the unregister in onDestroy so PlayingEvent updates reach this fragment.
        EventBus.getDefault().register(this);

        return rootView;

    }

    @Override
    public void onDestroy() {
        // Checked first so onDestroy does nothing to EventBus when this object was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the skip check, so after the first resume the periodic task may fetch even
        // though onResume did not.
        resumed = true;
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // The cast throws ClassCastException when the listener is not a LiveCallback.
        if (liveItemListener != null) {
            ((LiveCallback) liveItemListener).model.getLiveItem();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayingEvent event) {

        MainActivity.playStateUpdated = true;

        // Stops any blink from startBlinkAnimation before the icon is swapped.
        playButton.clearAnimation();
        if (event.playing) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.stop, null));
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play, null));
        }
    }

    public void showErrorDialog() {
        playButton.clearAnimation();
        // Ends an active pull-to-refresh spinner so it does not keep running behind the dialog.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        Dialog errorDialog;
        if (getActivity() != null)
            errorDialog = new Dialog(getActivity());
        else {
            // A detached fragment has no window to show the dialog on.
            return;
        }
        errorDialog.setContentView(R.layout.dialog_i_error);
        errorDialog.setCancelable(true);

        // Looked up in the dialog's own content, which is why setContentView comes first.
        TextView ok = errorDialog.findViewById(R.id.btn_ok);
        // A transparent window background leaves only the layout's own drawing visible around its
        // content.
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ok.setOnClickListener(new HomeDialogCloseListener(errorDialog));

        errorDialog.show();
    }

    public interface ItemCallback {

    }

    /**
     * Declares no methods; code reaches the model by casting liveItemListener to LiveCallback.
     */
    public interface LiveItemListener {

    }

    public interface LiveListener {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Fades playButton from opaque to invisible and back, one second each way, until
     * clearAnimation runs in onMessageEvent or showErrorDialog.
     */
    public void startBlinkAnimation() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        anim.setDuration(1000); // duration - one second
        anim.setInterpolator(new LinearInterpolator()); // do not alter
        // animation
        // rate
        anim.setRepeatCount(Animation.INFINITE); // Repeat animation
        // infinitely
        anim.setRepeatMode(Animation.REVERSE);
        playButton.startAnimation(anim);
    }
}
