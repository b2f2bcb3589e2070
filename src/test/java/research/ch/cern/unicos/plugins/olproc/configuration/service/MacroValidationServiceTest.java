/*
 * Unit tests for MacroValidationService.validate on lists of macros that carry only a name. A
 * rejected list comes back as an IncorrectValueInTable, whose message, row and column the tests
 * check. The rules covered are the format of a name, a missing name and a repeated name.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * The macro name rules that Save checks.
 */
class MacroValidationServiceTest {

   private final MacroValidationService service = new MacroValidationService();

   /**
    * Comment and script stay unset, as only the name is validated here.
    */
   private static List<Config.Macro.Description> macros(String... names) {
      final List<Config.Macro.Description> macros = new ArrayList<>();
      for (String name : names) {
         final Config.Macro.Description macro = new Config.Macro.Description();
         macro.setName(name);
         macros.add(macro);
      }
      return macros;
   }

   /**
    * Returns the thrown exception so that its message and position can be checked.
    */
   private IncorrectValueInTable rejected(String... names) {
      return assertThrows(IncorrectValueInTable.class, () -> service.validate(macros(names)));
   }

   @Test
   void namesStartWithALetterThenLettersDigitsUnderscoresOrDots() throws Exception {
      // Valid names pass without throwing, and names differing only in case do not count as
      // repeats.
      service.validate(macros("A.b_1", "Foo", "foo", "z"));

      // "1A" starts with a digit and "a-b" has a hyphen; "ok" comes first, so the error belongs to
      // the second name.
      for (String name : new String[]{"1A", "a-b"}) {
         assertEquals("The name of the macro '" + name + "' has invalid format. Please, correct it!",
               rejected("ok", name).getErrorMessage());
      }
   }

   @Test
   void missingOrRepeatedNameIsReportedAtItsRow() {
      final IncorrectValueInTable missing = rejected("a", "b", "");
      assertEquals("The name of the macro is missing. Please, provide it!", missing.getErrorMessage());
      // The empty name is the third entry, so it is reported at row 2, column 0.
      assertEquals(List.of(2, 0), List.of(missing.getRow(), missing.getColumn()));
      // A null name gets the same message as an empty one.
      assertEquals("The name of the macro is missing. Please, provide it!", rejected((String) null).getErrorMessage());

      final IncorrectValueInTable repeated = rejected("a", "b", "c", "b");
      assertEquals("The name of the macro 'b' appears more than once. Please, correct it!", repeated.getErrorMessage());
      // The repeat is reported at its second occurrence, index 3, not at index 1.
      assertEquals(3, repeated.getRow());
   }
}
