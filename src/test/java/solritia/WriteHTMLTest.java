/*
 * Exercises WriteHTML by filling an ordered map of section titles to plain text or to lists of
 * actions, writing it under a temporary folder and reading the resulting .doc file back as UTF-8
 * text. The action helper fills every nested bean of a WhatBean, and write is the single route
 * from map to file contents. One test checks the page frame, line breaks, list items, reworded
 * balance text and that sections keep map order. The other checks that a null entry is left out
 * and that a name inside a missing folder raises UncheckedIOException without leaving a file.
 */
package solritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solritia.data.BalanceBean;
import solritia.data.BenefitsBean;
import solritia.data.GradeBean;
import solritia.data.RisksBean;
import solritia.data.WhatBean;

public class WriteHTMLTest {

    /**
     * Gives each test its own empty root folder, removed once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static WhatBean action(String verb, String doWhat, String grade, String benefits, String risks, String balance) {
        WhatBean bean = new WhatBean();
        bean.setVerbWord(verb);
        bean.setDoWhat(doWhat);
        bean.setGrade(new GradeBean());
        bean.getGrade().setGrade(grade);
        bean.setBenefits(new BenefitsBean());
        bean.getBenefits().setBenefits(benefits);
        bean.setRisks(new RisksBean());
        bean.getRisks().setRisks(risks);
        bean.setBalance(new BalanceBean());
        bean.getBalance().setBalance(balance);
        return bean;
    }

    /**
     * The constructor alone performs the write, and the output lands at the given name with ".doc"
     * appended.
     */
    private String write(LinkedHashMap<String, Object> map) throws Exception {
        String name = new File(folder.getRoot(), "profile").getPath();
        new WriteHTML(name, map);
        return new String(Files.readAllBytes(new File(name + ".doc").toPath()), "UTF-8");
    }

    @Test
    public void writesProfileWithSectionsInMapOrder() throws Exception {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Character 13 is a carriage return, which the assertions expect to come out as a br tag
        // between the two phrases.
        map.put("Key Action Statement:", "Treat early" + (char) 13 + "and often");
        // Benefits and risks are newline-separated so each line should become its own li item.
        map.put("Actions", Arrays.asList(
                action("Do", "rest", "Grade A", "sleep\nless pain", "time\ncost", "Preponderance of benefit"),
                action("Avoid", "drugs", "Grade B", "none", "harm", "Equilibrium here")));
        map.put("Notes", "<i>see below</i>");

        String doc = write(map);

        assertTrue(doc.startsWith("<html><head></head><body>") && doc.contains("Key Action Statement Profile</span>"));
        assertTrue(doc.endsWith("</span></body></html>"));
        assertTrue(doc.contains("<p><b>Key Action Statement:</b></p><p>Treat early<br>and often</p>"));
        assertTrue(doc.contains("Action: </b>Do rest"));
        assertTrue(doc.contains("Action: </b>Avoid drugs"));
        assertTrue(doc.contains("Aggregate Evidence Quality: </b>Grade A"));
        assertTrue(doc.contains("<li>sleep") && doc.contains("<li>less pain") && doc.contains("<li>cost"));
        // The balance text "Equilibrium here" is expected to come out with "Equilibrium" replaced
        // by "Balance of Benefits and Harms".
        assertTrue(doc.contains("Balance of Benefits and Harms here"));
        assertFalse(doc.contains("Equilibrium"));
        // Comparing first positions proves output follows insertion order, which is why the map is
        // a LinkedHashMap.
        int statement = doc.indexOf("Key Action Statement:");
        int first = doc.indexOf("Do rest");
        int second = doc.indexOf("Avoid drugs");
        int notes = doc.indexOf("<p><b>Notes</b></p><i>see below</i>");
        assertTrue(statement < first && first < second && second < notes);
    }

    @Test
    public void nullStatementIsDroppedAndUnwritableNameThrows() throws Exception {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Key Action Statement:", null);
        map.put("Other", "text");
        String doc = write(map);
        assertFalse(doc.contains("Key Action Statement:"));
        assertTrue(doc.contains("<p><b>Other</b></p>text"));

        // The "missing" subfolder is never created, so the writer cannot open the file.
        File missing = new File(folder.getRoot(), "missing/profile");
        try {
            new WriteHTML(missing.getPath(), map);
            fail("no error for an unwritable name");
        } catch (UncheckedIOException expected) {
            // A failed write must leave no file behind.
            assertFalse(new File(missing.getPath() + ".doc").exists());
        }
    }
}
