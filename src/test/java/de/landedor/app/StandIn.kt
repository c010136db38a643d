package de.landedor.app

import de.landedor.stubs.StandInServer
import java.io.File
import java.nio.file.Files

/** Starts the stand-in server on a fresh copy of src/test/resources/server. */
internal fun startStandInServer(): StandInServer {
    val dir = Files.createTempDirectory("standin").toFile()
    // A fresh copy per run lets tests edit or delete served files without touching the resources.
    File(StandInServer::class.java.getResource("/server")!!.toURI()).copyRecursively(dir)
    StandInServer.installHttpsRedirect()
    return StandInServer(dir).start()
}
