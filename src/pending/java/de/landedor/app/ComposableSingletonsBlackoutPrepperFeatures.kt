package de.landedor.app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds composable lambdas that capture no state, each created once and shared for the life of the
 * process. Every caller gets the same reference, so Compose sees an equal parameter between
 * recompositions and can skip the receiving composable. All the instances are built together the
 * first time any member of this object is read.
 */
internal object `ComposableSingletons$BlackoutPrepperFeaturesKt` {

    /**
     * composableLambdaInstance takes a group key, a tracked flag and the block. The key starts the
     * group the lambda's content runs in, and Compose uses it to match slot-table entries across
     * recompositions. Keep each key fixed and distinct from every other key here. Reusing one for
     * a different block can make Compose match unrelated content. The Int the lambda receives is
     * the changed bitmask supplied by the caller, not user data.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(319806244, false, ComposableSingletonsBlackoutPrepperFeatures1)

    /**
     * A RowScope receiver means this can only be passed where a RowScope content slot is expected,
     * such as Row content. Moving it to another slot type fails to compile rather than misbehaving
     * at runtime.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(179363633, false, ComposableSingletonsBlackoutPrepperFeatures12)

    internal val lambda_3: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(217748008, false, ComposableSingletonsBlackoutPrepperFeatures23)

    internal val lambda_4: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(495705254, false, ComposableSingletonsBlackoutPrepperFeatures34)

    /**
     * A block without a receiver scope fits any plain content slot of type (Composer, Int) ->
     * Unit.
     */
    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(-1123409937, false, ComposableSingletonsBlackoutPrepperFeatures45)

    internal val lambda_6: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1951149673, false, ComposableSingletonsBlackoutPrepperFeatures56)

    internal val lambda_7: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1916813058, false, ComposableSingletonsBlackoutPrepperFeatures67)

    internal val lambda_8: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-301647431, false, ComposableSingletonsBlackoutPrepperFeatures78)

    internal val lambda_9: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1136263104, false, ComposableSingletonsBlackoutPrepperFeatures89)

    /**
     * The number in a val's name and the number in the block's name do not line up. Here lambda_10
     * wraps the block ending in 2, and lambda_2 wraps the one ending in 12. Look up the block by
     * the name written on the line, never by counting.
     */
    internal val lambda_10: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1642663151, false, ComposableSingletonsBlackoutPrepperFeatures2)

    internal val lambda_11: (Composer, Int) -> Unit = composableLambdaInstance(1686068411, false, ComposableSingletonsBlackoutPrepperFeatures3)

    internal val lambda_12: (Composer, Int) -> Unit = composableLambdaInstance(-955784796, false, ComposableSingletonsBlackoutPrepperFeatures4)

    internal val lambda_13: (Composer, Int) -> Unit = composableLambdaInstance(1383035587, false, ComposableSingletonsBlackoutPrepperFeatures5)

    internal val lambda_14: (Composer, Int) -> Unit = composableLambdaInstance(-573111326, false, ComposableSingletonsBlackoutPrepperFeatures6)

    internal val lambda_15: (Composer, Int) -> Unit = composableLambdaInstance(1765709057, false, ComposableSingletonsBlackoutPrepperFeatures7)

    internal val lambda_16: (Composer, Int) -> Unit = composableLambdaInstance(-190437856, false, ComposableSingletonsBlackoutPrepperFeatures8)

    internal val lambda_17: (Composer, Int) -> Unit = composableLambdaInstance(-2146584769, false, ComposableSingletonsBlackoutPrepperFeatures9)

    internal val lambda_18: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-368236489, false, ComposableSingletonsBlackoutPrepperFeatures10)

    internal val lambda_19: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2112938104, false, ComposableSingletonsBlackoutPrepperFeatures11)

    internal val lambda_20: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1260502135, false, ComposableSingletonsBlackoutPrepperFeatures13)

    /**
     * From here to lambda_66, ColumnScope and LazyItemScope lambdas alternate. LazyItemScope
     * blocks are only valid as item content inside a lazy list. ColumnScope blocks need a
     * Column-style content slot. Swapping the two types breaks every caller that passes them.
     */
    internal val lambda_21: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-332840912, false, ComposableSingletonsBlackoutPrepperFeatures14)

    internal val lambda_22: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1177307276, false, ComposableSingletonsBlackoutPrepperFeatures15)

    internal val lambda_23: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-1663932148, false, ComposableSingletonsBlackoutPrepperFeatures16)

    internal val lambda_24: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1449780840, false, ComposableSingletonsBlackoutPrepperFeatures17)

    internal val lambda_25: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(2014207301, false, ComposableSingletonsBlackoutPrepperFeatures18)

    internal val lambda_26: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(261806441, false, ComposableSingletonsBlackoutPrepperFeatures19)

    internal val lambda_27: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1591033468, false, ComposableSingletonsBlackoutPrepperFeatures20)

    internal val lambda_28: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1160987040, false, ComposableSingletonsBlackoutPrepperFeatures21)

    internal val lambda_29: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-511420035, false, ComposableSingletonsBlackoutPrepperFeatures22)

    internal val lambda_30: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-941466463, false, ComposableSingletonsBlackoutPrepperFeatures24)

    internal val lambda_31: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1681093758, false, ComposableSingletonsBlackoutPrepperFeatures25)

    internal val lambda_32: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1251047330, false, ComposableSingletonsBlackoutPrepperFeatures26)

    internal val lambda_33: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-421359745, false, ComposableSingletonsBlackoutPrepperFeatures27)

    internal val lambda_34: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-851406173, false, ComposableSingletonsBlackoutPrepperFeatures28)

    internal val lambda_35: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-567956857, false, ComposableSingletonsBlackoutPrepperFeatures29)

    internal val lambda_36: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1881980701, false, ComposableSingletonsBlackoutPrepperFeatures30)

    internal val lambda_37: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(940190896, false, ComposableSingletonsBlackoutPrepperFeatures31)

    internal val lambda_38: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(883661836, false, ComposableSingletonsBlackoutPrepperFeatures32)

    internal val lambda_39: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1194580303, false, ComposableSingletonsBlackoutPrepperFeatures33)

    internal val lambda_40: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1138051243, false, ComposableSingletonsBlackoutPrepperFeatures35)

    internal val lambda_41: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1448969710, false, ComposableSingletonsBlackoutPrepperFeatures36)

    internal val lambda_42: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1392440650, false, ComposableSingletonsBlackoutPrepperFeatures37)

    internal val lambda_43: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1703359117, false, ComposableSingletonsBlackoutPrepperFeatures38)

    internal val lambda_44: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1646830057, false, ComposableSingletonsBlackoutPrepperFeatures39)

    internal val lambda_45: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-129005338, false, ComposableSingletonsBlackoutPrepperFeatures40)

    internal val lambda_46: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1443029182, false, ComposableSingletonsBlackoutPrepperFeatures41)

    internal val lambda_47: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1379142415, false, ComposableSingletonsBlackoutPrepperFeatures42)

    internal val lambda_48: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1322613355, false, ComposableSingletonsBlackoutPrepperFeatures43)

    internal val lambda_49: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1633531822, false, ComposableSingletonsBlackoutPrepperFeatures44)

    internal val lambda_50: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1577002762, false, ComposableSingletonsBlackoutPrepperFeatures46)

    internal val lambda_51: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1887921229, false, ComposableSingletonsBlackoutPrepperFeatures47)

    internal val lambda_52: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1831392169, false, ComposableSingletonsBlackoutPrepperFeatures48)

    internal val lambda_53: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(2142310636, false, ComposableSingletonsBlackoutPrepperFeatures49)

    internal val lambda_54: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(2085781576, false, ComposableSingletonsBlackoutPrepperFeatures50)

    internal val lambda_55: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(2072018855, false, ComposableSingletonsBlackoutPrepperFeatures51)

    internal val lambda_56: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(319617995, false, ComposableSingletonsBlackoutPrepperFeatures52)

    internal val lambda_57: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1648845022, false, ComposableSingletonsBlackoutPrepperFeatures53)

    internal val lambda_58: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1218798594, false, ComposableSingletonsBlackoutPrepperFeatures54)

    internal val lambda_59: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-453608481, false, ComposableSingletonsBlackoutPrepperFeatures55)

    internal val lambda_60: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-883654909, false, ComposableSingletonsBlackoutPrepperFeatures57)

    internal val lambda_61: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1738905312, false, ComposableSingletonsBlackoutPrepperFeatures58)

    internal val lambda_62: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1308858884, false, ComposableSingletonsBlackoutPrepperFeatures59)

    internal val lambda_63: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-363548191, false, ComposableSingletonsBlackoutPrepperFeatures60)

    internal val lambda_64: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-793594619, false, ComposableSingletonsBlackoutPrepperFeatures61)

    internal val lambda_65: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(1368632300, false, ComposableSingletonsBlackoutPrepperFeatures62)

    internal val lambda_66: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-890512880, false, ComposableSingletonsBlackoutPrepperFeatures63)

    /**
     * These BoxScope lambdas fit only Box-style content slots. Changing the receiver also changes
     * which callers accept them.
     */
    internal val lambda_67: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(-163998075, false, ComposableSingletonsBlackoutPrepperFeatures64)

    internal val lambda_68: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(-1125623290, false, ComposableSingletonsBlackoutPrepperFeatures65)

    internal val lambda_69: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(-2087248505, false, ComposableSingletonsBlackoutPrepperFeatures66)

    internal val lambda_70: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(1246093576, false, ComposableSingletonsBlackoutPrepperFeatures68)

    internal val lambda_71: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(-129776514, false, ComposableSingletonsBlackoutPrepperFeatures69)

    /**
     * Four LazyItemScope lambdas in a row. Each is a separate instance with its own key, so a lazy
     * list that shows several of them keeps their groups apart.
     */
    internal val lambda_72: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1882177374, false, ComposableSingletonsBlackoutPrepperFeatures70)

    internal val lambda_73: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1871098236, false, ComposableSingletonsBlackoutPrepperFeatures71)

    internal val lambda_74: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(1729339, false, ComposableSingletonsBlackoutPrepperFeatures72)

    internal val lambda_75: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1969440718, false, ComposableSingletonsBlackoutPrepperFeatures73)

    /**
     * This returns to a receiver-less content type. It cannot be passed to the RowScope slots that
     * follow, and they cannot be passed to it.
     */
    internal val lambda_76: (Composer, Int) -> Unit = composableLambdaInstance(-1430777064, false, ComposableSingletonsBlackoutPrepperFeatures74)

    internal val lambda_77: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(591791296, false, ComposableSingletonsBlackoutPrepperFeatures75)

    internal val lambda_78: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1966512709, false, ComposableSingletonsBlackoutPrepperFeatures76)

    internal val lambda_79: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(804306670, false, ComposableSingletonsBlackoutPrepperFeatures77)

    internal val lambda_80: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1241700872, false, ComposableSingletonsBlackoutPrepperFeatures79)

    internal val lambda_81: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1171517641, false, ComposableSingletonsBlackoutPrepperFeatures80)

    internal val lambda_82: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1994745952, false, ComposableSingletonsBlackoutPrepperFeatures81)

    internal val lambda_83: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-71922485, false, ComposableSingletonsBlackoutPrepperFeatures82)

    /**
     * A single LazyItemScope lambda among RowScope ones. Keep its receiver as it is, or its lazy
     * list caller no longer accepts it.
     */
    internal val lambda_84: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(333778003, false, ComposableSingletonsBlackoutPrepperFeatures83)

    internal val lambda_85: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1526056300, false, ComposableSingletonsBlackoutPrepperFeatures84)

    internal val lambda_86: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(96137002, false, ComposableSingletonsBlackoutPrepperFeatures85)

    internal val lambda_87: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(191027240, false, ComposableSingletonsBlackoutPrepperFeatures86)

    internal val lambda_88: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1350080751, false, ComposableSingletonsBlackoutPrepperFeatures87)

    internal val lambda_89: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1532522462, false, ComposableSingletonsBlackoutPrepperFeatures88)

    /**
     * The last three are receiver-less like lambda_1. Adding a new entry means a new val, a new
     * key not used above, and a block whose type matches the declared function type exactly.
     */
    internal val lambda_90: (Composer, Int) -> Unit = composableLambdaInstance(-218177923, false, ComposableSingletonsBlackoutPrepperFeatures90)

    internal val lambda_91: (Composer, Int) -> Unit = composableLambdaInstance(1635447628, false, ComposableSingletonsBlackoutPrepperFeatures91)

    internal val lambda_92: (Composer, Int) -> Unit = composableLambdaInstance(-315148299, false, ComposableSingletonsBlackoutPrepperFeatures92)
}
