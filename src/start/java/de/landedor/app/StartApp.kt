package de.landedor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import de.landedor.stubs.StandInServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches MainActivity under Robolectric with the stand-in server on
 * stubs/sample-data and the Firebase stand-in, prints the texts the screen shows and writes a
 * screenshot to target/start/home.png. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    /**
     * Started while the class is built, so the server is up before the rule launches MainActivity.
     */
    private val server = StandInServer(File("stubs/sample-data").absoluteFile).start().also { StandInServer.installHttpsRedirect() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Collects every Text node depth first; the unmerged tree keeps child texts separate.
     */
    private fun texts(node: SemanticsNode = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun start() {
        // The home screen shows the sample content once the app has loaded it from the CMS
        rule.waitUntil(10_000) { "Beispielinhalte vom lokalen CMS" in texts() }
        texts().forEach(::println)
        val view = rule.activity.window.decorView
        // Drawing the decor view into a bitmap needs native graphics, hence GraphicsMode.NATIVE.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/start when it does not exist yet.
        val png = File("target/start/home.png").absoluteFile.apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        server.stop()
    }
}
