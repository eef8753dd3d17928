/*
 * Connects the live model to the live view. toggleLive starts or stops the media service for a
 * channel and keeps the play state in the static MainActivity.livePlaying flag. modelGetLive shows
 * the current program's summary and time line. modelNoLive shows the no-program text and hides the
 * live and time labels. modelNoConnection hands off to the view's error dialog. The data callbacks
 * stop the refresh spinner first.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.fragment.LiveView;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.lorvirio.sfcriga.model.ModelLive;

public class LiveCallback implements ModelLive.OnModelGetLive, LiveView.LiveItemListener {

    /**
     * Last channel passed to toggleLive, empty until the first call.
     */
    public String currentChannel = "";
    public ModelLive model;
    public LiveView view;

    public void toggleLive(String channel){
        this.currentChannel = channel;
        if (!MainActivity.livePlaying){
            // The flag takes the value returned by startMediaService, so a start that returns
            // false leaves the state as not playing.
            MainActivity.livePlaying = this.model.startMediaService(channel);
        }
        else {
            MainActivity.livePlaying = false;
            this.model.disableLiveService();
            // The flag was cleared just above, so this path ends with the play icon on the button.
            boolean playing = MainActivity.livePlaying;
            SwipeRefreshLayout lay = view.refreshLayout;
            if ((lay != null) && (lay.mRefreshing)){
                lay.setRefreshing(false);
            }
            // Stops any running animation on the play button before its icon is swapped.
            view.playButton.clearAnimation();
            AppCompatImageView button;
            Resources resources;
            int icon;
            if (playing) {
                button = view.playButton;
                resources = view.getResources();
                icon = R.drawable.stop;
            } else {
                button = view.playButton;
                resources = view.getResources();
                icon = R.drawable.ic_play;
            }
            button.setImageDrawable(resources.getDrawable(icon, null));
        }
    }

    @Override
    public void modelGetLive(ResponseProgramList.Item program){
        SwipeRefreshLayout lay = view.refreshLayout;
        if ((lay != null) && (lay.mRefreshing)){
            lay.setRefreshing(false);
        }

        view.programItem = program;
        view.programNameText.setVisibility(View.VISIBLE);
        view.liveText.setVisibility(View.VISIBLE);
        view.programTimeText.setVisibility(View.VISIBLE);
        // Red marks an active program; modelNoLive switches the name text back to white.
        view.programNameText.setTextColor(view.getActivity().getResources().getColor(R.color.base_red_color));

        view.programNameText.setText(program.getSummary());

        // Joins day, time and creators as "day, time/ creators,"; for example Monday, 20:00 and A
        // give "Monday, 20:00/ A,".
        view.programTimeText.setText(program.gettDay() + ", " + program.getTime() + "/ " + program.getCreators() + ",");
    }

    @Override
    public void modelNoConnection(){
        this.view.showErrorDialog();
    }

    @Override
    public void modelNoLive(){
        SwipeRefreshLayout lay = view.refreshLayout;
        if ((lay != null) && (lay.mRefreshing)){
            lay.setRefreshing(false);
        }
        // Resets the color that modelGetLive turned red.
        view.programNameText.setTextColor(view.getActivity().getResources().getColor(R.color.white));

        view.programNameText.setText(view.getActivity().getResources().getString(R.string.no_program));
        view.liveText.setVisibility(View.GONE);
        view.programTimeText.setVisibility(View.GONE);
        // Stops the button animation, since no program is playing.
        view.playButton.clearAnimation();
    }

    public LiveCallback(ModelLive model, LiveView view){
        this.model = model;
        this.view = view;
    }
}
