/*
 * Shows a launcher card that is either two lines (the next calendar event's summary and its time
 * range) or one line (a clock), each with an optional weather chip. refreshEvents picks the mode
 * from calendar permission, preferences and whether events exist. When the mode changes it swaps
 * the inflated child layout and re-runs findViews, then binds through bindData or bindSingleLine.
 * Weather fetches start on new threads, and loadWeather and loadWeatherFor post view updates
 * through the Launcher activity or retry one second later. While registered, a time-tick receiver
 * refreshes the two-line summary; onDetach unregisters it.
 */
package projekt.launcher.views.smartspace;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.popup.SystemShortcut;

import app.gesture.CalendarEvent;
import app.gesture.SmartspaceShortcut;
import app.gesture.LaunchFallback;
import app.gesture.WeatherLoadTask;
import app.gesture.SmartspaceClickListener2;
import app.gesture.WidgetSettingsFragment;
import app.gesture.WeatherUiPoster;
import app.gesture.CalendarEventProvider;
import app.gesture.WeatherRetry;
import androidx.core.content.ContextCompat;
import app.gesture.WeatherUiUpdater;
import support.WeatherInfo;
import app.gesture.CalendarLoader;
import app.gesture.AgendaRetry;
import app.gesture.WeatherClickListener;
import app.gesture.FontLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Implements Runnable so that the view itself can be posted to the handler; run() simply calls
 * refreshEvents.
 */
public class SmartspaceView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener,
        View.OnClickListener,
        View.OnLongClickListener,
        Runnable {

    /**
     * Set as the click listener on the title, subtitle, subtitle icon and clock.
     */
    public final View.OnClickListener clickListener;
    /**
     * Set as the click listener on the title and subtitle weather chips.
     */
    public final View.OnClickListener calendarClickListener;
    public final Handler handler;
    /**
     * Event source for the whole view: refreshEvents checks hasEvents on it and binds from it, and
     * the time-tick receiver reads its summary.
     */
    public CalendarEventProvider agendaData;

    /**
     * Applied as the background only in two-line mode; bindSingleLine clears the background to 0.
     */
    public final int backgroundRes;

    public final SharedPreferences preferences = App.getPrefs();
    public Context context;
    /**
     * Fixed at construction. When false, bindData, bindSingleLine, refreshEvents and findViews all
     * return at once, so the child view fields stay null.
     */
    public boolean smartspaceEnabled;
    /**
     * Starts false, so the first refreshEvents swaps layouts only if it decides two-line mode is
     * needed.
     */
    public boolean twoLineMode;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView subtitleIcon;
    public ImageView titleWeatherIcon;
    public ImageView subtitleWeatherIcon;
    public ViewGroup smartspaceContent;
    public ViewGroup titleWeatherContent;
    public ViewGroup subtitleWeatherContent;
    public TextView titleWeatherText;
    public TextView subtitleWeatherText;
    public IcuDateTextView clock;
    /**
     * Non-null exactly while registered; registerTimeTickReceiver and onDetach rely on this to
     * avoid registering or unregistering twice.
     */
    public BroadcastReceiver timeTickReceiver;
    public View titleSeparator;
    public View subtitleSeparator;

    // Dummy view used to display a Popup container when the user long-presses on smartspace.
    public BubbleTextView dummyBubbleTextView;

    public SmartspaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        SharedPreferences sp = App.getPrefs();
        // The card is enabled if either the main smartspace preference or the in-dock preference
        // is on.
        smartspaceEnabled = sp.getBoolean("pref_smartspace", false) ||
                sp.getBoolean("pref_show_smartspace_in_dock", false);
        clickListener = new WeatherClickListener(this, context);
        calendarClickListener = new SmartspaceClickListener2(context);
        // The no-argument Handler binds to the looper of the constructing thread, which is where
        // WeatherRetry and AgendaRetry later run.
        handler = new Handler();
        agendaData = new CalendarEventProvider(context);
        backgroundRes = R.drawable.bg_smartspace;
    }

    /**
     * The view argument is ignored. The intent clears any existing task, and a missing handler
     * activity is silently ignored.
     */
    public static void openWeather(Context context, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("dynact://velour/weather/WeatherActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * No catch here: an intent with no matching activity throws ActivityNotFoundException to the
     * caller.
     */
    public static void launchIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * White counts as "no custom colour" and leaves the views untouched. TextViews get a text
     * colour, other views such as separators a background colour. Null entries are skipped because
     * findViewById returns null for ids the current layout lacks.
     */
    private void setCustomColor(View... v) {

        int color = preferences.getInt("pref_smartspace_color", Color.WHITE);

        if (color != Color.WHITE) {
            for (View vie : v) {
                if (vie != null) {
                    if (vie instanceof TextView) {
                        ((TextView) vie).setTextColor(color);
                    } else {
                        vie.setBackgroundColor(color);
                    }
                }
            }
        }
    }

    private void setCustomFont(TextView... v) {
        String fontPath = preferences.getString("pref_font_path", "");

        // An empty font path falls back to the bundled Google Sans asset. The typeface is loaded
        // again on every call.
        Typeface face = !TextUtils.isEmpty(fontPath) ? FontLoader.loadTypeface(context, fontPath, true)
                : Typeface.createFromAsset(context.getAssets(), "fonts/GoogleSans-Regular.ttf");

        for (TextView vie : v) {
            if (vie != null) {
                vie.setTypeface(face);
            }
        }
    }

    /**
     * Any exception from reading preferences or fetching is printed and swallowed. An empty
     * temperature posts nothing and schedules no retry.
     */
    public void loadWeather() {
        try {
            boolean useCelsius = preferences
                    .getString("pref_temperature_unit", WidgetSettingsFragment.getTemperatureUnitKey())
                    .equals("use_celsius");
            final String location = preferences.getString("pref_weather_owm_location", "");
            final WeatherInfo fetcher = new WeatherInfo(context, location, useCelsius);
            String temperature = fetcher.fetchTemperature();
            if (!temperature.isEmpty()) {
                final Activity launcher = LauncherAppState.INSTANCE.mLauncher;
                if (launcher != null) {
                    launcher.runOnUiThread(new WeatherUiUpdater(this, temperature, fetcher));
                } else {
                    // With no Launcher activity available yet, WeatherRetry is scheduled on the
                    // handler one second later instead of touching views from this thread.
                    handler.postDelayed(new WeatherRetry(this), 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: findViews has run on the two-line layout, and the provider's upcoming-event
     * list is non-empty, since element 0 is read without a check.
     */
    public final void bindData(CalendarEventProvider data) {
        if (!smartspaceEnabled) {
            return;
        }

        setBackgroundResource(backgroundRes);

        // These casts need the title, subtitle and subtitle weather views to be
        // DoubleShadowTextView instances, otherwise a ClassCastException is thrown.
        if (!preferences.getBoolean("pref_smartspace_text_shadow", true)) {
            ((DoubleShadowTextView) this.titleText).shadowInfo.ambientShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.subtitleText).shadowInfo.ambientShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.subtitleWeatherText).shadowInfo.ambientShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.titleText).shadowInfo.keyShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.subtitleText).shadowInfo.keyShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.subtitleWeatherText).shadowInfo.keyShadowColor = android.R.color.transparent;
        }

        titleText.setText(data.getSummary());
        // A marquee only scrolls while the view is selected and single-line, hence the three calls
        // together.
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleText.setSelected(true);
        titleText.setSingleLine(true);

        // An event lasting 24 hours or longer is shown as all-day.
        boolean subtitleIsAllDay = (((CalendarEvent) data.getUpcomingEvents().get(0)).endTime.getTime()
                - CalendarEvent.getStart((CalendarEvent) data.getUpcomingEvents().get(0)).getTime()) / 3600000L >= 24L;
        String subtitle;
        // The hour count uses integer division, so an event of 23 h 59 min gives 23 and shows a
        // time range, while one of exactly 24 h gives 24 and shows the all-day string.
        if (subtitleIsAllDay) {
            subtitle = data.context.getString(R.string.smartspace_all_day);
        } else {
            CalendarEvent startEvent = (CalendarEvent) data.getUpcomingEvents().get(0);
            // Start and end both come from event 0 and follow the device 12/24-hour setting,
            // giving for example "09:00 - 10:30" or "9:00 AM - 10:30 AM".
            String startTime = (DateFormat.is24HourFormat(startEvent.context) ? startEvent.timeFormat24
                    : startEvent.timeFormat12).format(Long.valueOf(startEvent.startTime.getTime()));
            CalendarEvent endEvent = (CalendarEvent) data.getUpcomingEvents().get(0);
            subtitle = startTime + " - " + (DateFormat.is24HourFormat(endEvent.context) ? endEvent.timeFormat24
                    : endEvent.timeFormat12).format(Long.valueOf(endEvent.endTime.getTime()));
        }
        subtitleText.setText(subtitle);

        subtitleIcon.setImageDrawable(context.getDrawable(R.drawable.smartspace_calendar));

        // Long presses on any of these open the smartspace popup through onLongClick.
        titleText.setOnLongClickListener(this);
        subtitleText.setOnLongClickListener(this);
        subtitleIcon.setOnLongClickListener(this);
        titleText.setOnClickListener(clickListener);
        subtitleText.setOnClickListener(clickListener);
        subtitleIcon.setOnClickListener(clickListener);

        // If the preference is disabled, don't show the weather.
        if (!preferences.getBoolean("pref_smartspace_show_weather", false)) {
            // The separator is hidden along with the chip so that no dangling divider remains.
            subtitleWeatherContent.setVisibility(GONE);
            subtitleSeparator.setVisibility(GONE);
            return;
        }

        // We load the weather in background
        Thread weatherUpdater = new Thread(new WeatherLoadTask(this, data));
        // Each bindData call with weather enabled starts a fresh thread; none is cancelled or
        // reused.
        weatherUpdater.start();
    }

    /**
     * ACTION_TIME_TICK arrives once a minute. Only the two-line summary is refreshed, and in
     * single-line mode the clock view updates itself.
     */
    public void registerTimeTickReceiver() {
        if (timeTickReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (twoLineMode) {
                        titleText.setText(agendaData.getSummary());
                    }
                }
            };
            // Registered on the stored context, which must be the same one onDetach unregisters
            // from.
            context.registerReceiver(timeTickReceiver, filter);
        }
    }

    /**
     * Rebinds for the current mode and then reports the clock as visible, which only has an effect
     * before Nougat.
     */
    public void refreshViews() {
        // This will refresh the calendar events
        refreshEvents();
        // Set visibility for the clock
        setClockVisibility(true);
    }

    public void setSmartspaceData(CalendarEventProvider data) {
        bindData(data);
    }

    /**
     * Touches views, so it must run on the UI thread, as done through runOnUiThread in
     * loadWeather.
     */
    public void showWeather(final String weatherTemp, WeatherInfo info) {
        titleSeparator.setVisibility(VISIBLE);
        titleWeatherContent.setVisibility(VISIBLE);
        titleWeatherContent.setOnClickListener(calendarClickListener);
        // Update in view;
        titleWeatherText.setText(weatherTemp);
        titleWeatherIcon.setImageDrawable(info.getIcon());
    }

    public boolean isTwoLines() {
        return twoLineMode;
    }

    /**
     * Same preconditions as bindData, but for the single-line layout, whose clock must exist since
     * it is used without a null check.
     */
    public final void bindSingleLine() {
        if (!smartspaceEnabled) {
            // Not bound, bail...
            return;
        }

        setBackgroundResource(0);

        clock.setOnClickListener(clickListener);
        clock.setOnLongClickListener(this);

        if (!preferences.getBoolean("pref_smartspace_text_shadow", true)) {
            ((DoubleShadowTextView) this.titleWeatherText).shadowInfo.ambientShadowColor = android.R.color.transparent;
            this.clock.shadowInfo.ambientShadowColor = android.R.color.transparent;
            ((DoubleShadowTextView) this.titleWeatherText).shadowInfo.keyShadowColor = android.R.color.transparent;
            this.clock.shadowInfo.keyShadowColor = android.R.color.transparent;
        }

        // The framework dispatches onVisibilityAggregated only from Nougat on, so on older
        // releases the clock is told directly.
        if (!Utilities.ATLEAST_NOUGAT) {
            clock.onVisibilityAggregated(true);
        }

        // If the preference is disabled, don't show the weather.
        if (!preferences.getBoolean("pref_smartspace_show_weather", false)) {
            titleWeatherContent.setVisibility(GONE);
            titleSeparator.setVisibility(GONE);
            return;
        }

        // We load the weather in background
        Thread weatherUpdater = new Thread(new CalendarLoader(this));
        // A new CalendarLoader thread starts on every single-line bind with weather enabled.
        weatherUpdater.start();
    }

    /**
     * Order: pending run() posts are dropped, the receiver is unregistered and nulled so a later
     * refreshEvents can register again, and then the clock is told it is hidden.
     */
    public void onDetach() {
        handler.removeCallbacks(this);
        if (timeTickReceiver != null) {
            context.unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
        setClockVisibility(false);
    }

    /**
     * Entry point for rebinding, reached from refreshViews and run().
     */
    public final void refreshEvents() {
        if (!smartspaceEnabled) {
            // Not bound, bail...
            return;
        }
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED;
        boolean showEventLine = preferences.getBoolean("pref_smartspace_show_events", true);
        boolean showSingleLine = preferences.getBoolean("pref_show_smartspace_in_dock", false);
        // Example: with permission granted, events shown, dock mode off and at least one event,
        // this is true. Revoking calendar permission flips it to false and swaps to the
        // single-line layout.
        boolean shouldTwoLine = hasPermission && showEventLine && !showSingleLine && agendaData.hasEvents();
        if (twoLineMode != shouldTwoLine) {
            twoLineMode = shouldTwoLine;
            // The old child's index is kept so the new layout takes the same position among the
            // siblings, for example ahead of the dummy bubble view.
            int indexOfSmartspace = indexOfChild(smartspaceContent);
            removeView(smartspaceContent);
            int layoutId = twoLineMode ? R.layout.smartspace_twolines : R.layout.smartspace_singleline;
            addView(LayoutInflater.from(context).inflate(layoutId, this, false), indexOfSmartspace);
            // Must follow the swap: every cached view field still points into the removed layout
            // until it is looked up again.
            findViews();
        }

        // Registering the view itself makes the whole container clickable and long-clickable; taps
        // on empty space reach the empty onClick.
        setOnClickListener(this);
        setOnLongClickListener(this);

        if (twoLineMode) {
            bindData(agendaData);
        } else {
            bindSingleLine();
        }

        // Clears any posted run() of this view before the time-tick receiver takes over periodic
        // updates.
        handler.removeCallbacks(this);
        registerTimeTickReceiver();
    }

    /**
     * Nothing happens unless pref_calendar_app names a package that has a launch intent. The view
     * argument is not used.
     */
    public void openCalendar(Context context, View view) {
        Uri calendarUri = CalendarContract.CONTENT_URI;
        Uri.Builder builder = calendarUri.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        try {
            PackageManager pm = context.getPackageManager();
            String calendarPackage = preferences.getString("pref_calendar_app", null);
            if (calendarPackage != null) {
                Intent calendarIntent = pm.getLaunchIntentForPackage(calendarPackage);
                if (calendarIntent != null) {
                    calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // LaunchFallback is passed as the fallback of Utilities.launchActivity, and a
                    // missing activity is swallowed by the catch below.
                    Utilities.launchActivity(context, calendarIntent.getComponent(), null,
                            new LaunchFallback(context, calendarIntent));
                }
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /*
     * Retrieve weather info for the two-line layout
     */
    public void loadWeatherFor(CalendarEventProvider data) {
        // Mirrors loadWeather but posts WeatherUiPoster for the subtitle chip and retries with
        // AgendaRetry. It has no try block, so exceptions reach the calling thread.
        boolean useCelsius = preferences
                .getString("pref_temperature_unit", WidgetSettingsFragment.getTemperatureUnitKey())
                .equals("use_celsius");
        final String location = preferences.getString("pref_weather_owm_location", "");
        final WeatherInfo fetcher = new WeatherInfo(context, location, useCelsius);
        String temperature = fetcher.fetchTemperature();
        if (!temperature.isEmpty()) {
            final Activity launcher = LauncherAppState.INSTANCE.mLauncher;
            if (launcher != null) {
                launcher.runOnUiThread(new WeatherUiPoster(this, temperature, fetcher));
            } else {
                handler.postDelayed(new AgendaRetry(this, data), 1000);
            }
        }
    }

    /**
     * UI-thread counterpart for the two-line layout. Unlike showWeather it also makes the chip
     * long-clickable for the popup.
     */
    public void showSubtitleWeather(String weatherTemp, WeatherInfo info) {
        subtitleSeparator.setVisibility(VISIBLE);
        subtitleWeatherContent.setVisibility(VISIBLE);
        subtitleWeatherContent.setOnClickListener(calendarClickListener);
        subtitleWeatherContent.setOnLongClickListener(this);
        // Update in view
        subtitleWeatherText.setText(weatherTemp);
        subtitleWeatherIcon.setImageDrawable(info.getIcon());
    }

    /**
     * Acts only before Nougat and only once a clock has been found. In two-line mode the clock is
     * always reported hidden, whatever the visible argument.
     */
    public final void setClockVisibility(boolean visible) {
        if (!Utilities.ATLEAST_NOUGAT && clock != null) {
            // In two-line mode the clock is never reported as visible.
            clock.onVisibilityAggregated(!twoLineMode && visible);
        }
    }

    /**
     * Padding is always forced to zero.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Redraws on every animation frame of any ValueAnimator this view is registered with.
        invalidate();
    }

    /**
     * Intentionally empty: clicks on the container are consumed with no action.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds fields against the initially inflated layout before refreshEvents may swap it.
        findViews();

        dummyBubbleTextView = findViewById(R.id.dummyBubbleTextView);
        // The popup needs an ItemInfo tag. The anonymous one reports a ComponentName made of this
        // context's package and an empty class name.
        dummyBubbleTextView.setTag(new ItemInfo() {
            @Override
            public ComponentName getTargetComponent() {
                return new ComponentName(SmartspaceView.this.context, "");
            }
        });

        dummyBubbleTextView.setContentDescription("");

    }

    @Override
    public boolean onLongClick(View v) {

        // Launcher.getLauncher requires the view's context to resolve to the Launcher activity.
        Launcher launcher = Launcher.getLauncher(context);
        // Returning false leaves the long press unconsumed when a popup is already showing.
        if (PopupContainerWithArrow.getOpen(launcher) != null) {
            // There is already an items container open, so don't open this one.
            dummyBubbleTextView.clearFocus();
            return false;
        }

        PopupContainerWithArrow popupContainer = (PopupContainerWithArrow) launcher.getLayoutInflater().inflate(
                R.layout.popup_container, launcher.getDragLayer(), false);
        List<SystemShortcut> systemShortcuts = new ArrayList<>(1);
        systemShortcuts.add(new SmartspaceShortcut());


        // The popup shows one system shortcut, a SmartspaceShortcut, and gets empty lists for its
        // other item kinds, all anchored on the hidden dummy view.
        popupContainer.populateAndShow(dummyBubbleTextView, Collections.EMPTY_LIST,
                Collections.EMPTY_LIST, systemShortcuts, false);

        return true;
    }

    /**
     * Ids missing from the current layout yield null fields, which is why the colour and font
     * helpers skip nulls.
     */
    public final void findViews() {
        if (!smartspaceEnabled) {
            // Not bound, bail...
            return;
        }
        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        subtitleIcon = findViewById(R.id.subtitle_icon);
        titleWeatherIcon = findViewById(R.id.title_weather_icon);
        subtitleWeatherIcon = findViewById(R.id.subtitle_weather_icon);
        smartspaceContent = findViewById(R.id.smartspace_content);
        titleWeatherContent = findViewById(R.id.title_weather_content);
        subtitleWeatherContent = findViewById(R.id.subtitle_weather_content);
        titleWeatherText = findViewById(R.id.title_weather_text);
        subtitleWeatherText = findViewById(R.id.subtitle_weather_text);
        // The old clock, if any, is told it is hidden before the field is reassigned, and the new
        // clock is then told it is visible (pre-Nougat only).
        setClockVisibility(false);
        clock = findViewById(R.id.clock);
        setClockVisibility(true);
        titleSeparator = findViewById(R.id.title_sep);
        subtitleSeparator = findViewById(R.id.subtitle_sep);

        // We apply the custom color here.
        if (preferences.getBoolean("pref_smartspace_color_toggle", false)) {
            // Runs after every lookup, so a swapped-in layout gets the custom colour again.
            setCustomColor(titleText, subtitleText, titleWeatherText, subtitleWeatherText, clock, titleSeparator, subtitleSeparator);
        }

        // We apply the custom font
        if (!preferences.getBoolean("pref_smartspace_font", false)) {
            // Runs on every findViews, so each layout swap reloads and reapplies the typeface.
            setCustomFont(titleText, subtitleText, titleWeatherText, subtitleWeatherText, clock);
        }
    }

    @Override
    public void run() {
        // Reached when the handler runs a posted copy of this view, and gives a full rebind.
        refreshEvents();
    }
}
