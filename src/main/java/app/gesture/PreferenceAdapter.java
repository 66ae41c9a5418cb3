/*
 * Feeds a preference hierarchy into a RecyclerView. refreshPreferences walks the root group depth
 * first into a full list, registering this adapter as each preference's change listener and
 * recording view types along the way, while PreferenceFlattener supplies the visible list that
 * positions index into. A view type is an index into viewTypes, a growing list of distinct class,
 * layout and widget-layout combinations; getItemViewType adds indices on demand and
 * onCreateViewHolder inflates from the entry at that index. Binding delegates to each preference,
 * then decorates category rows through the fragment or hides the icon frame of rows without an
 * icon.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import projekt.launcher.R;

public class PreferenceAdapter extends RecyclerView.Adapter implements Preference.OnPreferenceChangeInternalListener, PreferenceGroup.kUoKqcDmuPZw1 {
    public final BaseSettingsFragment categoryDecorator;
   /**
    * Scratch key that getItemViewType reuses for lookups; only copies of it are ever stored in
    * viewTypes.
    */
   public PreferenceViewType tempInfo = new PreferenceViewType();
    public Runnable syncRunnable = new SyncRunnable(this);
    public PreferenceGroup rootGroup;
    /**
     * Every preference collected by the last flattenGroup pass, hidden ones included, kept so the
     * next refresh can detach this adapter from them.
     */
    public List<Preference> previousPreferences;
    public Handler handler;
   /**
    * Append-only registry in which a view type number is an index, so entries must never be
    * removed or reordered.
    */
   public List<PreferenceViewType> viewTypes;
    public PreferenceFlattener flattener;
    /**
     * Rows actually shown; item count and positions refer to this list, not to
     * previousPreferences.
     */
    public List<Preference> visiblePreferences;

    public PreferenceAdapter(BaseSettingsFragment fragment, PreferenceGroup group) {
        super();
        this.categoryDecorator = fragment;
        Handler newHandler = new Handler();
        this.rootGroup = group;
        this.handler = newHandler;
        this.flattener = new PreferenceFlattener(group, this);
        this.rootGroup.setOnPreferenceChangeInternalListener(this);
        this.visiblePreferences = new ArrayList<>();
        this.previousPreferences = new ArrayList<>();
        this.viewTypes = new ArrayList<>();
        // Stable IDs default to on, and a PreferenceScreen root decides instead through
        // shouldUseGeneratedIds.
        boolean useStableIds = true;
        if (this.rootGroup instanceof PreferenceScreen) {
            useStableIds = ((PreferenceScreen)this.rootGroup).shouldUseGeneratedIds();
        }

        // RecyclerView forbids switching stable-ID mode once observers are registered; otherwise
        // the mode is set and the first refresh builds the lists.
        if (this.mObservable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        } else {
            this.mHasStableIds = useStableIds;
            this.refreshPreferences();
        }
    }

    @Override
    public int getItemCount() {
        return this.visiblePreferences.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 (RecyclerView.NO_ID) when stable IDs are off, otherwise the preference's own
        // id.
        return !this.mHasStableIds ? -1L : this.getPreferenceAt(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if viewTypes holds two entries and this preference matches neither, it gets
        // type 2 and a copy is appended, and later rows with the same class and layouts find index
        // 2.
        Preference preference = this.getPreferenceAt(position);
        this.tempInfo = this.fillViewTypeInfo(preference, this.tempInfo);
        int index = this.viewTypes.indexOf(this.tempInfo);
        int viewType = index;
        if (index == -1) {
            viewType = this.viewTypes.size();
            // A copy is stored because tempInfo is overwritten on the next call.
            this.viewTypes.add(new PreferenceViewType(this.tempInfo));
        }

        return viewType;
    }

    public Preference getPreferenceAt(int position) {
        Preference preference;
        // Positions outside the visible list, including -1, yield null instead of throwing.
        if (position >= 0 && position < this.getItemCount()) {
            preference = this.visiblePreferences.get(position);
        } else {
            preference = null;
        }

        return preference;
    }

    /**
     * Given an info object, overwrites it in place, changing the caller's instance; allocates a
     * new one only when info is null.
     */
    public final PreferenceViewType fillViewTypeInfo(Preference preference, PreferenceViewType info) {
        PreferenceViewType result = info;
        if (info == null) {
            result = new PreferenceViewType();
        }

        result.className = preference.getClass().getName();
        result.layoutResId = preference.getLayoutResource();
        result.widgetLayoutResId = preference.getWidgetLayoutResource();
        return result;
    }

    public void refreshPreferences() {
        // Detaches this adapter from the previous generation first so removed preferences stop
        // calling back; flattenGroup reattaches the ones still present.
        Iterator iterator = this.previousPreferences.iterator();

        while(iterator.hasNext()) {
            ((Preference)iterator.next()).setOnPreferenceChangeInternalListener((Preference.OnPreferenceChangeInternalListener)null);
        }

        // Presized to the previous count as a capacity hint.
        List<Preference> fullList = new ArrayList(this.previousPreferences.size());
        this.flattenGroup(fullList, this.rootGroup);
        this.visiblePreferences = this.flattener.flatten(this.rootGroup);
        this.previousPreferences = fullList;
        // The screen holder returned by the root group, if any, is refreshed before observers hear
        // of the change.
        PreferenceScreenHolder screenHolder = this.rootGroup.MoWigVI1WhWVe8CkneHH();
        if (screenHolder != null) {
            screenHolder.refresh();
        }

        // Signals a full data-set change, so every visible row rebinds.
        this.mObservable.notifyChanged();

        // After the notification, calls lKfzzMel48 on each collected preference.
        for(iterator = fullList.iterator(); iterator.hasNext(); ((Preference)iterator.next()).lKfzzMel48()) {
        }

    }

    /**
     * Adds each combination during flattening, skipping duplicates by PreferenceViewType.equals,
     * so getItemViewType usually finds an existing index.
     */
    public final void addViewType(Preference preference) {
        PreferenceViewType info = this.fillViewTypeInfo(preference, (PreferenceViewType)null);
        if (!this.viewTypes.contains(info)) {
            this.viewTypes.add(info);
        }

    }

    /**
     * Pre-order depth-first walk: each group is sorted, then each child is added before its own
     * children, and a child group is descended into only when it reports isOnSameScreenAsChildren.
     */
    public final void flattenGroup(List list, PreferenceGroup group) {
        group.sortPreferences();
        int count = group.getPreferenceCount();

        for(int i = 0; i < count; ++i) {
            Preference preference = group.getPreference(i);
            list.add(preference);
            this.addViewType(preference);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup childGroup = (PreferenceGroup)preference;
                if (childGroup.isOnSameScreenAsChildren()) {
                    this.flattenGroup(list, childGroup);
                }
            }

            // Set after the recursion, so a child group's descendants are hooked before the group
            // itself.
            preference.setOnPreferenceChangeInternalListener(this);
        }

    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreferenceViewHolder holder = (PreferenceViewHolder)viewHolder;
        // The preference binds its own views first, so the adjustments below override anything it
        // set.
        this.getPreferenceAt(position).onBindViewHolder(holder);
        Preference preference = this.getPreferenceAt(position);
        if (preference instanceof PreferenceCategory) {
            BaseSettingsFragment.decorateCategory(this.categoryDecorator, holder.itemView);
        } else {
            View iconFrame = holder.itemView.findViewById(R.id.icon_frame);
            if (iconFrame != null) {
                byte visibility;
                if (preference.getIcon() == null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a row without an icon collapses the
                    // frame instead of leaving blank space.
                    visibility = 8;
                } else {
                    visibility = 0;
                }

                iconFrame.setVisibility(visibility);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index produced by getItemViewType, so it must already exist in viewTypes.
        PreferenceViewType info = this.viewTypes.get(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TypedArray array = parent.getContext().obtainStyledAttributes(null, R.styleable.BackgroundStyle);
        Drawable background = array.getDrawable(R.styleable.BackgroundStyle_android_selectableItemBackground);
        if (background == null) {
            // Falls back to the platform list selector when the theme gives no selectable
            // background.
            background = DrawableLoader.getDrawable(parent.getContext(), android.R.drawable.list_selector_background);
        }

        // The array is recycled once the drawable is extracted and must not be read afterwards.
        array.recycle();
        View view = inflater.inflate(info.layoutResId, parent, false);
        // Only layouts without a background of their own receive the selector.
        if (view.getBackground() == null) {
            ViewUtils.setBackground(view, background);
        }

        ViewGroup widgetFrame = (ViewGroup)view.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            int widgetLayoutResId = info.widgetLayoutResId;
            // A zero widget layout means the row has no widget, so the frame is hidden with 8
            // (View.GONE) rather than left empty.
            if (widgetLayoutResId != 0) {
                inflater.inflate(widgetLayoutResId, widgetFrame);
            } else {
                widgetFrame.setVisibility(8);
            }
        }

        return new PreferenceViewHolder(view);
    }
}
