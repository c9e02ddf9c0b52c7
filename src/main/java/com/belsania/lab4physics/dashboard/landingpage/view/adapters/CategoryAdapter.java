/*
 * Shows a list of Element objects in a RecyclerView, one inflated row each, with the element's
 * name and, when it has an icon file, that file as the picture. Every bind hides the lock icon, so
 * no row here looks locked. A tap first stores the element as the current one in the Lab4BC
 * singleton and then asks the owning HomeFragment to move on, so the next screen can read that
 * element.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.dashboard.landingpage.home.view.HomeFragment;
import com.belsania.lab4physics.integration.model.vo.Element;

import java.util.List;

/**
 * Elements of one category of the legacy landing page (HomeFragment): icon and name; a tap opens
 * the element.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final HomeFragment mHomeFragment;
    private final List<Element> mElements;
    private final LayoutInflater mInflater;

    public CategoryAdapter(HomeFragment fragment, List<Element> elements) {
        mHomeFragment = fragment;
        mElements = elements;
        // getActivity() is dereferenced here, so the fragment must be attached to its activity
        // when the adapter is built.
        mInflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_category_experiment_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Element element = mElements.get(position);
        holder.title.setText(element.getName());
        // Only a non-null icon is set; with none the image view is left as it is.
        if (element.getIcon() != null) {
            holder.image.setImageURI(Uri.fromFile(element.getIcon()));
        }
        holder.lock.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must run before callNextActivity(), which depends on the current element
                // already being stored.
                Lab4BC.getInstance().setCurrentElement(element);
                mHomeFragment.callNextActivity();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView lock;
        TextView title;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            lock = (ImageView) view.findViewById(R.id.lock);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
