/*
 * Drives loadConfig and saveConfig into four failures inside a JUnit temporary folder. Through
 * assertNamesFile it checks that each exception message contains the path in single quotes.
 */
package research.ch.cern.unicos.plugins.olproc.common.service;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Every failure to read or write a configuration file names the file.
 */
class XMLFileUtilitiesTest {

   private final XMLFileUtilities utilities = new XMLFileUtilities();

   @TempDir
   Path dir;

   private void assertNamesFile(Path file, GenericOlprocException failure) {
      // The message itself is passed as the failure text, so a failing check shows what was
      // reported.
      assertTrue(failure.getMessage().contains("'" + file + "'"), failure.getMessage());
   }

   @Test
   void missingFileBadXmlAndUnwritablePathFailNamingTheFile() throws Exception {
      final Path missing = dir.resolve("missing.xml");
      assertNamesFile(missing, assertThrows(GenericOlprocException.class, () -> utilities.loadConfig(missing.toString())));

      final Path bad = dir.resolve("bad.xml");
      // The XML is cut off, so the file opens but parsing fails.
      Files.writeString(bad, "<macros><macro>");
      assertNamesFile(bad, assertThrows(GenericOlprocException.class, () -> utilities.loadConfig(bad.toString())));

      final Path other = dir.resolve("other.xml");
      // The XML is well formed but its root is not the configuration's, so unmarshalling fails.
      Files.writeString(other, "<macros/>");
      assertNamesFile(other, assertThrows(GenericOlprocException.class, () -> utilities.loadConfig(other.toString())));

      // Writing to the folder itself fails when the output stream is opened.
      assertNamesFile(dir, assertThrows(GenericOlprocException.class,
            () -> utilities.saveConfig(dir.toString(), new Config())));
   }
}
