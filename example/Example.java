/*
 * Runs the RTF reader, the book model and the menu listener once each, and prints what each one
 * produces. The RTF file named by args[0] becomes a styled document, and its plain text is
 * printed. A two-section book is then built and summarised. Last, About, Preferences and Quit
 * events go to the registered handler, and each event's handled flag is printed.
 */
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.text.DefaultStyledDocument;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationListener;
import com.drabenor.booksmart.slurpers.word.model.BookModel;
import com.drabenor.booksmart.slurpers.word.model.BookModelImpl;
import com.drabenor.booksmart.slurpers.word.model.BookSection;
import com.drabenor.booksmart.slurpers.word.model.StyleCategory;
import com.drabenor.booksmart.slurpers.word.model.TextStyle;
import com.drabenor.platform.QuitAboutPreferences;
import com.drabenor.platform.mac.Mac;

import fix.rtf.RTFReader;

/**
 * Reads the RTF file named by its argument and prints its text, fills a book model, and sends
 * About, Preferences and Quit through the macOS menu stand-in.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		DefaultStyledDocument document = new DefaultStyledDocument();
		// Needs one argument naming the file; with none, args[0] throws before anything is read.
		// The stream is closed whether reading ends normally or fails.
		try (InputStream in = new FileInputStream(args[0])) {
			new RTFReader(document).readFromStream(in);
		}
		// Prints only the characters; the fonts, indents and tab stops the reader set stay in the
		// document's attributes.
		System.out.print(document.getText(0, document.getLength()));

		BookModel book = new BookModelImpl("Lists", "A. Writer");
		book.addStyle(StyleCategory.PARAGRAPH, new TextStyle("Body"));
		book.addSection(new BookSection("Chapter 1"));
		book.addSection(new BookSection("Chapter 2"));
		// The count covers PARAGRAPH styles only, which is 1 here. The loop below then adds each
		// section key and a ';', in the order the sections were added.
		System.out.printf("%s by %s: %d style(s), sections", book.getTitle(), book.getAuthor(),
				book.getStyles(StyleCategory.PARAGRAPH).size());
		for (BookSection section : book.getSections()) {
			System.out.print(" " + section.getKey() + ";");
		}
		System.out.println();

		Mac.initAppleMenuListener(new QuitAboutPreferences() {
			public boolean handleAbout() {
				System.out.println("About asked");
				return true;
			}

			public boolean handleQuit() {
				System.out.println("Quit asked");
				return false;
			}

			public boolean handlePreferences() {
				System.out.println("Preferences asked");
				return true;
			}
		});
		// getApplication returns one shared instance, so the deliver calls below reach the
		// listener registered above.
		Application application = Application.getApplication();
		// Each deliver makes a fresh event, passes it to every registered listener and prints its
		// handled flag. MacTest expects true for About and Preferences and false for Quit,
		// matching the handlers' return values.
		System.out.println("About handled: " + application.deliver(ApplicationListener::handleAbout));
		System.out.println("Preferences handled: " + application.deliver(ApplicationListener::handlePreferences));
		System.out.println("Quit handled: " + application.deliver(ApplicationListener::handleQuit));
	}
}
