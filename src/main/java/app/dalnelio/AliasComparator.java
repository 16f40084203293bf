/*
 * Sorts the selected AliasState ahead of all others. Each side maps to false when it equals the
 * selected value, and false sorts before true, so compare(selected, other) is negative and two
 * non-selected entries tie.
 */
package app.dalnelio;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Orders the selected alias before all other aliases. */
public final class AliasComparator implements Comparator<AliasManager.AliasState> {
    final AliasManager.AliasState selected;
    
    public AliasComparator(AliasManager.AliasState selected) {
        this.selected = selected;
    }
    
    @Override
    public final int compare(AliasManager.AliasState o1, AliasManager.AliasState o2) {
        return ComparisonsKt.compareValues(!Intrinsics.areEqual(o1, this.selected), !Intrinsics.areEqual(o2, this.selected));
    }
}
