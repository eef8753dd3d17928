/*
 * Shows a list screen: onCreateView inflates the episode layout, finds its list and back image,
 * gives the back image a click listener built around this fragment, and binds a vertical
 * LinearLayoutManager and an EpisodeAdapter to the list before returning the view. The list, back
 * image and adapter stay in public fields for other code to reach.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.ui.EpisodeAdapter;
import app.helper.ListHelper;

import com.lorvirio.sfcriga.R;

/**
 * Every call to onCreateView builds a fresh view, adapter and layout manager; nothing is kept from an earlier
 * view.
 */
public class EpisodeFragment extends Fragment {

    public ListHelper listHelper;
    public EpisodeAdapter adapter;

    public RecyclerView recyclerView;

    public ImageView backButton;

    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_episode, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        backButton = rootView.findViewById(R.id.img_back);

        backButton.setOnClickListener(new BackClickListener(this));

        // Adapter and layout manager both take getActivity() when they are built.
        adapter = new EpisodeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        return rootView;
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
}
