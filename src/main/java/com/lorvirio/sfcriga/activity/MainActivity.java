package com.lorvirio.sfcriga.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.archive.ArchiveCallback;
import app.listener.RefreshListener;
import app.listener.ServiceListener;
import app.ui.AboutBinding;
import app.ui.ArchiveListCallback;
import app.ui.LanguageCallback;
import app.ui.LiveCallback;
import app.ui.ProgramListCallback;
import app.language.LanguageSelectorView;
import app.ui.fragment.AboutFragment;
import app.ui.fragment.ArchiveFragment;
import app.ui.fragment.EpisodeFragment;
import app.ui.fragment.LiveView;
import app.ui.fragment.ProgramFragment;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.model.ModelAbout;
import com.lorvirio.sfcriga.model.ModelArchiveList;
import com.lorvirio.sfcriga.model.ModelLive;
import com.lorvirio.sfcriga.model.ModelMain;
import com.lorvirio.sfcriga.model.ModelProgramList;

//==============================================================================
//                     M a i n A c t i v i t y   C l a s s
//==============================================================================
public class MainActivity extends AppCompatActivity
        implements
        ServiceListener,
        RefreshListener,
        ArchiveCallback,
        LiveView.LiveListener {

    /**
     * Whether the live stream plays: the media session sets and clears it, the play button toggles
     * on it, and refreshContent restarts a playing stream, after which the flag keeps whatever
     * startMediaService returns.
     */
    public static boolean livePlaying = false;
    /** Set when the media service reports its play state; the play button's tap clears it. */
    public static boolean playStateUpdated = false;
    /**
     * Set in onCreate to the newest activity and never cleared here, so it keeps pointing at the
     * last created instance.
     */
    public static MainActivity instance;
    public FragmentManager fragmentManager;
    // Main MVP members
    public LanguageSelectorView mainView;
    public ModelMain mainModel;
    public LanguageCallback languagePresenter;
    // Live MVP members
    public LiveView liveFragment;
    public ModelLive liveModel;
    public LiveCallback livePresenter;
    // Programs MVP members
    public ProgramFragment programsFragment;
    public ModelProgramList programListModel;
    public ProgramListCallback programPresenter;
    // Archive MVP members
    public ArchiveFragment archiveFragment;
    public ModelArchiveList archiveModel;
    public ArchiveListCallback archivePresenter;
    // Episodes screen
    public EpisodeFragment episodeFragment;
    // About MVP members
    public ModelAbout aboutModel;
    public AboutBinding aboutPresenter;
    public AboutFragment aboutFragment;

    /**
     * Fragment shown right now; showFragment hides it before showing the next one, so it must be
     * set before the first showFragment call.
     */
    public Fragment
            currentFragment;

    @Override
    public void onBackPressed() {
        // From the episodes screen, back goes to the archive and restores the header, bottom bar,
        // title and status bar colour; any other screen gets the default back handling.
        if (currentFragment == episodeFragment) {
            showArchive();
            mainView.headerLayout.setVisibility(View.VISIBLE);
            mainView.bottomNavLayout.setVisibility(View.VISIBLE);
            mainView.titleLayout.setVisibility(View.VISIBLE);
            mainView.window.setStatusBarColor(ContextCompat.getColor(mainView.activity, R.color.red_A700));
        } else
            super.onBackPressed();
    }

    //==============================================================================
//                      M a i n A c t i v i t y   E x e c u t i o n
//==============================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved fragments are not restored: the ones below are made anew and wired to their
        // presenters.
        super.onCreate(null);
        instance = this;
        // Must be taken after super.onCreate, because every transaction below is built on this
        // manager.
        fragmentManager = getSupportFragmentManager();
        // Main View
        mainView = new LanguageSelectorView(this);
        // Init main MVP, language selector callback, load language dialog if first launch
        mainModel = new ModelMain(this);
        languagePresenter = new LanguageCallback(mainModel, mainView);
        // Handling change language callback from view to model
        mainView.setOnChangeLang(languagePresenter);
        // Start dialog language selection, if first launch
        boolean mFirstLaunch = languagePresenter.model.getFirstLaunch();
        // The language dialog is shown only on first launch, before the content view is set.
        if (mFirstLaunch) {
            languagePresenter.view.showLanguageDialog(true);
        }
        setContentView(mainView);
        // Init Fragments
        liveFragment = new LiveView();
        programsFragment = new ProgramFragment();
        archiveFragment = new ArchiveFragment();
        episodeFragment = new EpisodeFragment();
        aboutFragment = new AboutFragment();
        // Add Fragments hidden
        BackStackRecord aboutTransaction = new BackStackRecord(fragmentManager);
        aboutTransaction.doAddOp(R.id.content_id, aboutFragment, "5", FragmentTransaction.OP_ADD);
        aboutTransaction.hide(aboutFragment);
        aboutTransaction.commit();

        BackStackRecord episodeTransaction = new BackStackRecord(fragmentManager);
        episodeTransaction.doAddOp(R.id.content_id, episodeFragment, "4", FragmentTransaction.OP_ADD);
        episodeTransaction.hide(episodeFragment);
        episodeTransaction.commit();

        BackStackRecord archiveTransaction = new BackStackRecord(fragmentManager);
        archiveTransaction.doAddOp(R.id.content_id, archiveFragment, "3", FragmentTransaction.OP_ADD);
        archiveTransaction.hide(archiveFragment);
        archiveTransaction.commit();

        BackStackRecord programsTransaction = new BackStackRecord(fragmentManager);
        programsTransaction.doAddOp(R.id.content_id, programsFragment, "2", FragmentTransaction.OP_ADD);
        programsTransaction.hide(programsFragment);
        programsTransaction.commit();
        // Init Live is fist fragment and model
        showLive(true);
    }

    /**
     * The model and presenter are created once; the list is fetched only when the presenter is
     * first wired, and later calls just show the fragment again.
     */
    public final void showArchive() {
        if (archiveFragment == null) {
            archiveFragment = new ArchiveFragment();
        }
        showFragment(archiveFragment);
        if (archiveModel == null) {
            archiveModel = new ModelArchiveList(this);
        }
        // add archive listener
        if (archivePresenter == null) {
            archivePresenter = new ArchiveListCallback(archiveModel, archiveFragment);
            archiveFragment.presenter = archivePresenter;
            archiveModel.setOnModelGetArchiveList(archivePresenter);
            archivePresenter.model.getArchives();
        }
    }

    /**
     * createNew adds the live fragment as the first page and sets currentFragment without hiding
     * anything; pass false once it has been added, or it is added a second time.
     */
    public final void showLive(boolean createNew) {
        if (liveFragment == null) {
            liveFragment = new LiveView();
        }
        // Set on every call so the fragment reports back to this activity even when it was just
        // recreated.
        liveFragment.liveListener = this;
        if (createNew) {
            // Add Live is fist fragment
            BackStackRecord liveTransaction = new BackStackRecord(fragmentManager);
            liveTransaction.doAddOp(R.id.content_id, liveFragment, "1", FragmentTransaction.OP_ADD);
            liveTransaction.commit();
            currentFragment = liveFragment;
        } else {
            showFragment(liveFragment);
        }
        if (liveModel == null) {
            liveModel = new ModelLive(this);
        }
        // add live listener
        if (livePresenter == null) {
            livePresenter = new LiveCallback(liveModel, liveFragment);
            liveModel.setOnModelGetLive(livePresenter);
            livePresenter.view.liveItemListener = livePresenter;
            livePresenter.model.getLiveItem();
        }
    }

    public final void showPrograms() {
        if (programsFragment == null) {
            programsFragment = new ProgramFragment();
        }
        showFragment(programsFragment);
        if (programListModel == null) {
            programListModel = new ModelProgramList(this);
        }
        // add program listener
        if (programPresenter == null) {
            programPresenter = new ProgramListCallback(programListModel, programsFragment);
            programsFragment.presenter = programPresenter;
            programListModel.setOnModelGetProgramList(programPresenter);
            programPresenter.model.getPrograms();
        }
    }

    public final void showAbout() {
        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
        }
        showFragment(aboutFragment);
        if (aboutModel == null) {
            aboutModel = new ModelAbout(this);
        }
        // add about listener
        if (aboutPresenter == null) {
            aboutPresenter = new AboutBinding(aboutModel, aboutFragment);
            aboutFragment.actions = aboutPresenter;
        }
    }

    /**
     * Hides the current fragment and shows the given one in a single transaction, then records it
     * as current.
     */
    public final void showFragment(Fragment fragment) {
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.hide(currentFragment);
        // The fragment to show must not belong to another fragment manager
        FragmentManager attachedManager = fragment.mFragmentManager;
        if (attachedManager != null && attachedManager != fragmentTransaction.mManager) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Queue the show operation
        fragmentTransaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_SHOW, fragment));
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

    /**
     * Refresh content.
     */
    public void refreshContent() {
        // refresh
        if (programPresenter != null) {
            programPresenter.model.getPrograms();
        }
        // refresh
        if (archivePresenter != null) {
            archivePresenter.model.getArchives();
        }
        // refresh
        livePresenter.model.getLiveItem();
        // restart the live media service if it was running
        if (livePlaying) {
            // Cleared before the restart so the flag only stays set if startMediaService reports
            // that it started again.
            livePlaying = false;
            livePresenter.model.disableLiveService();
            livePlaying = livePresenter.model.startMediaService(livePresenter.currentChannel);
            livePresenter.view.startBlinkAnimation();
        }
    }

}
