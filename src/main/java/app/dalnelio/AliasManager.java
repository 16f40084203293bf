/*
 * Switches which launcher entry point of the app is active by changing the enabled state of the
 * root activity and of the activity-aliases that target it. The constructor reads the package's
 * activities once and builds a fixed list of AliasState values. selectAlias finds a named alias
 * and passes it to applyAlias. applyAlias checks it with isActive and, if it is not yet active,
 * turns every known entry into a ComponentSetting. applySettings then hands those settings to
 * PackageManager, either in one batch or one at a time.
 */
package app.dalnelio;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.drarilix.ade.features.launch.RootActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AliasManager {
    public static final Companion Companion = new Companion(null);
    
    private final Context context;
    
    private final PackageManager packageManager;
    
    private final PackageInfo packageInfo;
    
    /**
     * Class name of the root activity. It is compared against each alias's targetActivity and is
     * used to build the root's ComponentName.
     */
    private final String rootActivityName;
    
    /**
     * Built once in the constructor and read-only afterwards. It holds one DefaultAlias if the
     * root activity is declared, placed at that activity's position in manifest order.
     */
    private final List<AliasState> aliases;
    
    public AliasManager(Context context) {
        super();
        
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.packageManager = context.getPackageManager();
            // MATCH_DISABLED_COMPONENTS makes disabled aliases appear in the activities array too,
            // so every alias is known whatever its current state. API 33 and later take the same
            // flags wrapped in PackageInfoFlags.
            this.packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS)) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS) : packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
            String rootActivityName = RootActivity.class.getName();
            this.rootActivityName = rootActivityName;
            List<AliasManager.AliasState> aliasList = CollectionsKt.createListBuilder();
            ActivityInfo[] activities = this.packageInfo.activities;
            // Throws if the package info carries no activities array.
            Intrinsics.checkNotNullExpressionValue(activities, "packageInfo.activities");
            int count = activities.length;
            for (int index = 0; index < count; ++index) {
                ActivityInfo activityInfo = activities[index];
                // The root activity itself becomes the shared DefaultAlias. Activities that are
                // neither the root nor an alias of it are skipped.
                if (Intrinsics.areEqual(activityInfo.name, RootActivity.class.getName())) {
                    aliasList.add(AliasManager.AliasState.DefaultAlias.INSTANCE);
                    continue;
                } 
                if (Intrinsics.areEqual(activityInfo.targetActivity, rootActivityName)) {
                    String aliasName = activityInfo.name;
                    Intrinsics.checkNotNullExpressionValue(aliasName, "it.name");
                    // enabled records the flag as read from the package info here; isActive
                    // queries the live component setting instead.
                    aliasList.add(new AliasManager.AliasState.Alias(aliasName, activityInfo.enabled));
                } 
            } 
            this.aliases = CollectionsKt.build(aliasList);
        } catch (Throwable thrown) {
            // A failing lookup such as NameNotFoundException leaves the constructor unchecked. The
            // throw keyword only tells the compiler this path ends, since sneakyThrow throws by
            // itself.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * The root counts as active only while its setting is DEFAULT, and an alias only while it is
     * explicitly ENABLED. So an alias left at DEFAULT reads as inactive even if the manifest
     * enables it, and a root explicitly set to ENABLED reads as inactive too.
     */
    private final boolean isActive(AliasState alias) {
        if (alias instanceof AliasState.DefaultAlias) {
            return (packageManager.getComponentEnabledSetting(new ComponentName(this.context, this.rootActivityName)) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
        } 
        if (alias instanceof AliasState.Alias) {
            return (packageManager.getComponentEnabledSetting(new ComponentName(this.context, ((AliasState.Alias)alias).getName())) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        } 
        // Reached only for an AliasState implementation other than the two nested ones.
        throw new NoWhenBranchMatchedException();
    }
    
    /**
     * Settings are applied in list order. On API 33 and later they are sent in one
     * setComponentEnabledSettings call; earlier versions make one setComponentEnabledSetting call
     * per entry.
     */
    private final void applySettings(List<ComponentSetting> settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayList<PackageManager.ComponentEnabledSetting> enabledSettings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
            for (ComponentSetting componentSetting : settings) {
                // Runs once per setting, before that entry is converted.
                AliasChangeHook.prepare();
                enabledSettings.add(ComponentEnabledSettings.create(componentSetting.getComponentName(), componentSetting.getState(), componentSetting.getFlags()));
            } 
            this.packageManager.setComponentEnabledSettings(enabledSettings);
        } else {
            for (ComponentSetting setting : settings) {
                this.packageManager.setComponentEnabledSetting(setting.getComponentName(), setting.getState(), setting.getFlags());
            } 
        } 
    }
    
    /**
     * Rewrites the state of every known entry point so that only alias ends up selected. It
     * returns with no change and no log if alias is already active.
     */
    private final void applyAlias(final AliasState alias) {
        if (isActive(alias))
            return; 
        Log.d("AliasManager", "Icon changed to " + alias);
        // The sort puts alias first, and sortedWith is stable, so the rest keep manifest order.
        // Example: with [DefaultAlias, A, B] and alias B, the order becomes [B, DefaultAlias, A],
        // giving B ENABLED, DefaultAlias DISABLED and A DEFAULT.
        List<AliasState> sortedAliases = CollectionsKt.sortedWith(this.aliases, new AliasComparator(alias));
        List<ComponentSetting> settings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedAliases, 10));
        for (AliasState entry : sortedAliases) {
            String className;
            ComponentName componentName;
            int state;
            ComponentSetting componentSetting;
            if (entry instanceof AliasState.DefaultAlias) {
                className = this.rootActivityName;
            } else if (entry instanceof AliasState.Alias) {
                className = ((AliasState.Alias)entry).getName();
            } else {
                throw new NoWhenBranchMatchedException();
            } 
            // States: 0 = default, 1 = enabled, 2 = disabled; flag 1 keeps the app running.
            if (Intrinsics.areEqual(entry, alias)) {
                if (entry instanceof AliasState.DefaultAlias) {
                    // The root returns to its manifest state, which isActive reads as selected.
                    state = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
                } else if (entry instanceof AliasState.Alias) {
                    state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
                } else {
                    throw new NoWhenBranchMatchedException();
                } 
                componentName = new ComponentName(this.context, className);
                componentSetting = new ComponentSetting(componentName, state, PackageManager.DONT_KILL_APP);
            } else {
                if (entry instanceof AliasState.DefaultAlias) {
                    // A non-selected root is disabled explicitly, while a non-selected alias goes
                    // back to its manifest default.
                    state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                } else if (entry instanceof AliasState.Alias) {
                    state = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
                } else {
                    throw new NoWhenBranchMatchedException();
                } 
                componentName = new ComponentName(this.context, className);
                componentSetting = new ComponentSetting(componentName, state, PackageManager.DONT_KILL_APP);
            } 
            settings.add(componentSetting);
        } 
        applySettings(settings);
    }
    
    /**
     * Searches only the named aliases, so the root cannot be chosen this way, and applies the
     * first alias whose name matches exactly. An unknown name throws NoSuchElementException before
     * any component is touched.
     */
    public final void selectAlias(String aliasName) {
        Intrinsics.checkNotNullParameter(aliasName, "aliasName");
        List<AliasState.Alias> namedAliases = new ArrayList<>();
        for (AliasState element : this.aliases) {
            if (element instanceof AliasState.Alias)
                namedAliases.add((AliasState.Alias) element); 
        } 
        Iterator<AliasState.Alias> iterator = namedAliases.iterator();
        while (iterator.hasNext()) {
            AliasState.Alias candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getName(), aliasName)) {
                applyAlias(candidate);
                return;
            } 
        } 
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
    
    /**
     * True only while the root activity's setting is DEFAULT; DISABLED or an explicit ENABLED both
     * give false.
     */
    public final boolean isDefaultEnabled() {
        return isActive(AliasState.DefaultAlias.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown unchanged and the method never returns normally.
        throw (T) thrown;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
    
    /**
     * Only Alias and DefaultAlias are handled. Every type check on this interface throws
     * NoWhenBranchMatchedException for anything else.
     */
    public static interface AliasState {
        public static final class Alias implements AliasState {
            private final String name;
            
            private final boolean enabled;
            
            public Alias(String name, boolean enabled) {
                Intrinsics.checkNotNullParameter(name, "name");
                this.name = name;
                this.enabled = enabled;
            }
            
            public final String getName() {
                return this.name;
            }
            
            @Override
            public String toString() {
                // The name is what the icon-change log message prints.
                return this.name;
            }
        }

        public static final class DefaultAlias implements AliasState {
            /**
             * Single shared instance, so the identity comparisons in applyAlias and
             * isDefaultEnabled hold for the root entry.
             */
            public static final DefaultAlias INSTANCE = new DefaultAlias();
            
            private DefaultAlias() {}
        }
    }
    
    /**
     * One pending state change, made up of the target component, the new state constant and the
     * flags. applySettings consumes it.
     */
    private static final class ComponentSetting {
        private final ComponentName componentName;
        
        private final int state;
        
        private final int flags;
        
        public ComponentSetting(ComponentName componentName, int state, int flags) {
            Intrinsics.checkNotNullParameter(componentName, "componentName");
            this.componentName = componentName;
            this.state = state;
            this.flags = flags;
        }
        
        public final ComponentName getComponentName() {
            return this.componentName;
        }
        
        public final int getFlags() {
            return this.flags;
        }
        
        public final int getState() {
            return this.state;
        }
    }
}
