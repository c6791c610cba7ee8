/*
 * A form that asks for a nickname. Ok rejects an empty field by showing a message in the info
 * item; otherwise it stores the nick through TequilaPlanetApplication.setTQPNick and returns to
 * the game. Back leads to the shop screen. Both commands go through commandAction, which tells
 * them apart by command type.
 */
package unnamed;

import com.tqm.tqp.TequilaPlanetApplication;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class FormName extends Form
        implements CommandListener {

    public FormName(String title, CounterFlight midlet, TequilaPlanetApplication tequilaApp) {
        super(title);
        game = midlet;
        app = tequilaApp;
        info = new StringItem("Info", "Please set your Nick Name");
        // The length is capped at 20.
        nickField = new TextField("Nick Name", "", 20, TextField.INITIAL_CAPS_SENTENCE);
        append(info);
        okCommand = new Command("Ok", Command.OK, 0);
        backCommand = new Command("Back", Command.EXIT, 0);
        append(nickField);
        setCommandListener(this);
        addCommand(okCommand);
        addCommand(backCommand);

    }

    public void commandAction(Command command, Displayable displayable) {
        // Back is created with type Command.EXIT, so the second branch handles Back.
        if (command.getCommandType() == Command.OK) {

            // Only zero length is rejected, so text made only of spaces passes. On rejection the
            // form stays open with the info text replaced.
            if (nickField.getString().length() == 0) {
                info.setText("Nick Name text Can't Be Empty");
                return;
            } else {
                app.setTQPNick(nickField.getString());
                game.backToGame();
            }
        } else if (command.getCommandType() == Command.EXIT) {
            game.showShopScreen();
        }
    }
    private CounterFlight game;
    private StringItem info;
    private TextField nickField;
    private Command okCommand, backCommand;
    private TequilaPlanetApplication app;
}
