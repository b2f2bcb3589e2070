package research.ch.cern.unicos.plugins.olproc.configuration.service;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Service containing the specific validations between the macros
 */
@Named
public class MacroValidationService {

   /**
    * Validates that the macro name is not missing/empty
    *
    * @param macroName , name of the macro
    * @param rowIndex  , row where the name is located
    * @throws IncorrectValueInTable if the name is invalid
    */
   private static void validateEmptyName(final String macroName, final int rowIndex, final int columnIndex)
         throws IncorrectValueInTable {
      // isEmpty is true for both null and "", so a null name is reported as missing before
      // matches() is reached.
      if (StringUtils.isEmpty(macroName)) {
         final String message = "The name of the macro is missing. Please, provide it!";
         throw new IncorrectValueInTable(rowIndex, columnIndex, message);
      }
   }

   /**
    * Validates that the format of the name is correct
    *
    * @param macroName , name of the macro
    * @param rowIndex  , row where the name is located
    * @throws IncorrectValueInTable if the name is invalid
    */
   private static void validateNameFormat(final String macroName, final int rowIndex, final int columnIndex)
         throws IncorrectValueInTable {
      // The name must start with a letter, followed by letters, digits, underscores or dots.
      // matches() tests the whole string. Example: "A.b_1" passes; "1A", "_a" and "a-b" fail.
      final String macroNamePattern = "[a-zA-Z][a-zA-Z0-9_\\.]*";
      if (!macroName.matches(macroNamePattern)) {
         final String message =
               "The name of the macro '" + macroName + "' has invalid format. Please, correct it!";
         throw new IncorrectValueInTable(rowIndex, columnIndex, message);
      }
   }

   /**
    * Validates that the name of a macro is not repeated
    *
    * @param allNames  , set with the names of the macros already checked
    * @param macroName , name of the macro to find in the set
    * @param rowIndex  , row where the name is located
    * @throws IncorrectValueInTable if the name already appears
    */
   private static void validateNameUnique(final Set<String> allNames, final String macroName, final int rowIndex, final int columnIndex)
         throws IncorrectValueInTable {
      // The comparison is case-sensitive, so "Foo" and "foo" are both accepted.
      if (allNames.contains(macroName)) {
         final String message =
               "The name of the macro '" + macroName + "' appears more than once. Please, correct it!";
         throw new IncorrectValueInTable(rowIndex, columnIndex, message);
      }
   }

   /**
    * Validates each row/macro of the macros menu list
    *
    * @param macros , list of macros
    * @throws IncorrectValueInTable if any macro name is invalid
    */
   public void validate(final List<Config.Macro.Description> macros) throws IncorrectValueInTable {
      // Stops at the first invalid row. rowIndex is the zero-based list position and the column is
      // always 0. An empty list passes.
      final Set<String> allNames = new HashSet<>();
      final int columnIndex = 0;
      int rowIndex = 0;

      for (final Config.Macro.Description description : macros) {
         final String macroName = description.getName();

         validateEmptyName(macroName, rowIndex, columnIndex);
         validateNameFormat(macroName, rowIndex, columnIndex);
         validateNameUnique(allNames, macroName, rowIndex, columnIndex);

         // A name is added only after all three checks pass, so each row is compared with earlier
         // rows only and the second occurrence is the one reported.
         allNames.add(macroName);

         rowIndex++;
      }

   }
}
