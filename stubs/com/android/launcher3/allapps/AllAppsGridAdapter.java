/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.AllAppsGridAdapter (host code, not
 * rebuilt here): one icon per app the drawer shows; a tap launches the app, a long press opens its
 * popup.
 */
package com.android.launcher3.allapps;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.touch.ItemClickHandler;
import com.android.launcher3.touch.ItemLongClickListener;

public class AllAppsGridAdapter extends RecyclerView.Adapter<AllAppsGridAdapter.ViewHolder> {
    private final Launcher mLauncher;
    private final AlphabeticalAppsList mApps;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(BubbleTextView icon) {
            super(icon);
        }
    }

    public AllAppsGridAdapter(Launcher launcher, AlphabeticalAppsList apps) {
        mLauncher = launcher;
        mApps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code with a single view type; Launcher3 inflates its icon layout and also has
        // divider and empty-search rows.
        BubbleTextView icon = new BubbleTextView(mLauncher);
        icon.setIconSize(mLauncher.getDeviceProfile().allAppsIconSizePx);
        icon.setGravity(Gravity.CENTER_HORIZONTAL);
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mLauncher.getDeviceProfile().allAppsCellHeightPx));
        icon.setOnClickListener(ItemClickHandler.INSTANCE);
        icon.setOnLongClickListener(ItemLongClickListener.INSTANCE_ALL_APPS);
        return new ViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((BubbleTextView) holder.itemView).applyFromApplicationInfo(mApps.getShownApps().get(position));
    }

    @Override
    public int getItemCount() {
        return mApps.getShownApps().size();
    }
}
