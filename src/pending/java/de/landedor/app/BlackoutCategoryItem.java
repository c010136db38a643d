package de.landedor.app;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/** Renders one category card of the product list; clicking it selects the category. */
public final class BlackoutCategoryItem extends Lambda implements Function4 {
    final List items;
    final MutableState selectedCategory;

    public BlackoutCategoryItem(List items, MutableState selectedCategory) {
        super(4);
        this.items = items;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma");
        int dirty;
        // When bits 1-2 of changed are clear, the caller gave no stability info for scope, so the
        // composer is asked and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same check for index sits in bits 4-5: 32 marks a changed index, 16 an unchanged
        // one.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Nothing changed and recomposition may be skipped
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        // Each item must be a Map.Entry; any other element type fails this cast.
        Map.Entry entry = (Map.Entry) items.get(index);
        composer.startReplaceGroup(-1002936843);
        ComposerKt.sourceInformation(composer,
                "C*380@52426L32,381@52534L11,381@52506L40,382@52600L10,384@52713L568,379@52351L930:BlackoutProducts.kt#7et95f");
        Modifier modifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
        composer.startReplaceGroup(-586540628);
        ComposerKt.sourceInformation(composer, "CC(remember):BlackoutProducts.kt#9igjgp");
        // The click handler is rebuilt only when the entry instance changes, so the card keeps one
        // handler across recompositions of the same entry.
        boolean entryChanged = composer.changedInstance(entry);
        Object remembered = composer.rememberedValue();
        if (entryChanged || remembered == Composer.Companion_2.getEmpty()) {
            remembered = new BlackoutCategoryClick(entry, selectedCategory);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        // The click handler goes on the modifier, not the Card, so the Card is drawn without its
        // own onClick.
        Modifier clickableModifier = ClickableKt.clickable_XHw0xAI$default(modifier, false, null, null, onClick, 7, null);
        CardColors colors = CardDefaults.INSTANCE.cardColors_ro_MJ88(MainActivityKt.getClubSurface(composer, 0), 0L, 0L,
                0L, composer, CardDefaults.$stable << 12, 14);
        // The border is 1 dp wide in the club orange at 75% alpha.
        BorderStroke stroke = BorderStrokeKt.BorderStroke_cXLIe8U(Dp.constructor_impl(1),
                Color.copy_wmQWz5c$default(MainActivityKt.getClubOrange(composer, 0), 0.75F, 0.0F, 0.0F, 0.0F, 14, null));
        // The last two arguments, 196608 and 8, are the changed and default bitmasks passed to
        // Card.
        CardKt.Card(clickableModifier, (Shape) RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(14)),
                colors, null, stroke,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-1183445572, true,
                        new BlackoutCategoryCardContent(entry), composer, 54),
                composer, 196608, 8);
        // This must match the startReplaceGroup above, or the composer's group structure breaks.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
