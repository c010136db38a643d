package de.landedor.app;

import android.content.Context;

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

/** Renders one product card of the product list. */
public final class BlackoutProductItem extends Lambda implements Function4 {
    final List items;
    final Map assetImages;
    final Context context;

    public BlackoutProductItem(List items, Map assetImages, Context context) {
        super(4);
        this.items = items;
        this.assetImages = assetImages;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma");
        int dirty;
        // When bits 1-2 of changed are clear, scope's change state is asked of the composer: 4
        // means changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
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
        // Each item must be a BlackoutProduct, or this cast throws.
        BlackoutProduct product = (BlackoutProduct) items.get(index);
        composer.startReplaceGroup(-1001805932);
        ComposerKt.sourceInformation(composer,
                "C*399@53628L145,402@53849L11,402@53821L40,403@53915L10,405@54028L1014,398@53553L1489:BlackoutProducts.kt#7et95f");
        // Fall back to the bundled asset image for this title when the product has no image URL
        String imageUrl = product.getImageUrl();
        if (imageUrl == null) {
            // The lookup is keyed by title; with no match, imageUrl stays null and the card
            // content receives null.
            imageUrl = (String) assetImages.get(product.getTitle());
        }
        Modifier modifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
        composer.startReplaceGroup(-586502051);
        ComposerKt.sourceInformation(composer, "CC(remember):BlackoutProducts.kt#9igjgp");
        // The handler is rebuilt when scope, context or product changes. For scope, the cached
        // dirty bits are used when they are known; otherwise the composer is asked.
        boolean invalid = (((dirty & 0xe) ^ 6) > 4 && composer.changed(scope) || (dirty & 6) == 4)
                | composer.changedInstance(context) | composer.changed(product);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion_2.getEmpty()) {
            // The handler captures scope, context and product, so a stale instance would act on
            // the old product.
            remembered = new BlackoutProductClick(scope, context, product);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        Modifier clickableModifier = ClickableKt.clickable_XHw0xAI$default(modifier, false, null, null, onClick, 7, null);
        CardColors colors = CardDefaults.INSTANCE.cardColors_ro_MJ88(MainActivityKt.getClubSurface(composer, 0), 0L, 0L,
                0L, composer, CardDefaults.$stable << 12, 14);
        BorderStroke stroke = BorderStrokeKt.BorderStroke_cXLIe8U(Dp.constructor_impl(1),
                Color.copy_wmQWz5c$default(MainActivityKt.getClubOrange(composer, 0), 0.75F, 0.0F, 0.0F, 0.0F, 14, null));
        // 196608 and 8 are the changed and default masks handed to Card; they must match its
        // parameter list.
        CardKt.Card(clickableModifier, (Shape) RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(14)),
                colors, null, stroke,
                (Function3) ComposableLambdaKt.rememberComposableLambda(402463429, true,
                        new BlackoutProductCardContent(imageUrl, product), composer, 54),
                composer, 196608, 8);
        // This closes the replace group opened before the image lookup; the two calls must stay
        // paired.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
