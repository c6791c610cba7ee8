/*
 * Runs the game's MIDlet lifecycle by switching the Display between the MainMenu ui, which shows
 * the menu, shop, pause, win and game-over screens, and the GameCore canvas, which runs an Ingame
 * screen. The static ResourceManager fields statePlay, level, music, button and isBuy pick which
 * screen comes next. The Ingame is built lazily the first time play starts and is later reused
 * through setLevelAndReset. Floggy persistence is shut down when the app is destroyed.
 */
package unnamed;

import com.tqm.tqp.TequilaPlanetApplication;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.PersistableManager;

public class CounterFlight extends MIDlet
{
	protected Display display;

	public GameCore game = new GameCore( this );

	public MainMenu ui;
	private Ingame ingame ;

	private FormName nickNameForm;

	/**
	 * A persistence shutdown failure is only printed; the app is destroyed anyway.
	 */
	protected void destroyApp( boolean unconditional )
	{
		try
		{
			PersistableManager.getInstance().shutdown();
		}
		catch ( FloggyException error )
		{
			error.printStackTrace();
		}
	}

	protected void pauseApp()
	{
		// Matches the current screen: on the menu it only stops menu music when music is on; on
		// the game canvas it stops play and switches to the pause screen.
		if ( Display.getDisplay( this ).getCurrent().equals( ui ) )
        {
			if ( ResourceManager.music )
			{
				ui.stopMusicMenu();
			}
        }
		else if ( Display.getDisplay( this ).getCurrent().equals( game ) )
		{
			ingame.isPlay = false;
			showPauseScreen();
		}
	}

	/**
	 * Only statePlay 0 does any work: the menu is built and shown on the first start only,
	 * Ship.autoFire is reset, and menu music restarts if enabled. Other statePlay values are
	 * assigned their own value, so nothing changes.
	 */
	protected void startApp()
	{
		 display = Display.getDisplay( this );
		
			if( ResourceManager.statePlay == 0 ) 
			{
			if( ui == null )
			{
				try {
					ui = new MainMenu( this );
				} catch ( MediaException error )
				{
					error.printStackTrace();
				}
				ui.start();
		
				display.setCurrent( ui );
			}	
	
			Ship.autoFire = true;
			if ( ResourceManager.music )
			{
				try {
				ui.playMusicMenu();
				} catch ( Exception error )
				{
					error.printStackTrace();
				}
			}
		 }
		else if ( ResourceManager.statePlay == 1  ){
			ResourceManager.statePlay = 1 ;
		}
		else if ( ResourceManager.statePlay == 2  )
			ResourceManager.statePlay = 2 ;
	}

	/**
	 * With statePlay 0 and no Ingame yet, play starts directly; in every other case the shop
	 * screen is shown instead.
	 */
	protected final void startGame() throws IOException
	{
		if ( ResourceManager.statePlay == 0 )
		{
			
			if (  ingame != null )
			{
				try
				{
					showShopScreen();
					
				}
				catch ( Exception error )
				{
					error.printStackTrace();
				}
			}
			else{
				// Any value other than "New Game" makes returnFromShop replay the current level
				// instead of restarting at level 1.
				ResourceManager.button = "abkdfgd";
				ingame = new Ingame( this,ResourceManager.level,  game );			
				game.initialize();
				game.SetCurrentScreen( ingame );
				display.setCurrent( game );
			}
		}else
		{
			try
			{
				showShopScreen();
				
			}
			catch ( Exception error )
			{
				error.printStackTrace();
			}
			
		}
	
	}

	/**
	 * Returns null when the resource cannot be loaded, because the error is only printed.
	 */
	protected static Image loadImage( String resource )
	{
		Image img = null;
		try
		{
			img = Image.createImage( resource );
		}
		catch ( Exception error )
		{
			error.printStackTrace();
		}

		return img;
	}

	/**
	 * Saves the high score before destroying; if any step throws, a message is printed and
	 * notifyDestroyed may not be reached, so the MIDlet can stay running.
	 */
	protected final void exitGame()
	{
		
		try {
			ResourceManager.writeAndCloseHiScore(ResourceManager.hiScore);
			
				destroyApp( true );
			notifyDestroyed(); 

		
		} catch ( Exception  e) {
			System.out.println("error exit midlet");
		
		}
		
	
       
       
	}

	public TequilaPlanetApplication getTequilaInstance()
	{
		return ui.getTequilaInstance();
	}

	public void setNickName()
	{
		if ( nickNameForm == null )
		{
			nickNameForm = new FormName( "Insert Your Nick Name", this , ui.getTequilaInstance() );
		}
		display.setCurrent( nickNameForm );
	}

	protected final void showSubmitScoreDialog()
	{
		ui.submitScoreDialogue();
		display.setCurrent( ui );
	}

	public void showWinScreen()
	{
		ui.GameWinScreen();
		display.setCurrent( ui );
	}
	protected final void showGameOverScreen()
	{
		ui.GameOverScreen();
		display.setCurrent( ui );
	}

	/**
	 * Without a purchase, lives and bombs go back to 3 and 2 before the shop opens.
	 */
	protected final void showShopScreen(){
		
		if( !ResourceManager.isBuy )
		{
			Ship.LIFE =3;
			Ship.BOMB =2;
		}

		
		ui.showShopScreen();
		display.setCurrent( ui );
	}

	/**
	 * Dropping the form makes setNickName build a fresh one next time.
	 */
	public void backToGame()
	{
		ui.sendScoreAfterSetNickName();
		if ( nickNameForm != null ){
			nickNameForm = null;
			
		}
		display.setCurrent( ui );
	}
	/**
	 * "New Game" restarts at level 1 with statePlay 2 and clears the button; any other button
	 * value resets the current level.
	 */
	public void returnFromShop() throws IOException {
			
	
		if (  ingame == null )
		{
			ingame = new Ingame( this, ResourceManager.level, game );			
			game.initialize();
			game.SetCurrentScreen( ingame );
			display.setCurrent( game );

		}
		else
		{
			try
			{	
				if(ResourceManager.button.equals( "New Game" )) {
					ingame.statePlay = 2 ;
					ingame.setLevelAndReset(1);
					ResourceManager.button = "abkdfgd";
				}
				else
					ingame.setLevelAndReset(ResourceManager.level);
				
				display.setCurrent( game );
			}
			catch ( Exception error )
			{
				error.printStackTrace();
			}
			
		}
		
	}
	protected final void showPauseScreen()
	{
		ui.GamePauseScreen();
		display.setCurrent( ui );
	}

	/**
	 * Unlike resumeApp, this resumes the Ingame flag and brings the game canvas back to the front.
	 */
	protected final void resumeGame(){
		
		ingame.isPlay = true ;
		
		if ( ResourceManager.music )
		{
			try
			{
				ui.playMusicMenu();
			}
			catch ( Exception error )
			{
				error.printStackTrace();
			}
		}
		display.setCurrent( game );

	}
	/**
	 * Pauses the GameCore flag, not the Ingame one, and leaves the current screen in place.
	 */
	public void suspendGame(){

		game.isPlay = false ;
		
		if ( ResourceManager.music )
		{
			ui.stopMusicMenu();
		}
	}
	public void resumeApp(){

		game.isPlay = true ;
		if ( ResourceManager.music )
		{
			try {
				ui.playMusicMenu();
			} catch ( Exception error )
			{
				error.printStackTrace();
			}
		}

	}
	public void vibrate(){
		// Vibrates for 600 milliseconds.
		display.vibrate( 600 );
	}

	public void buyItem( int itemId )
	{
		ui.buyItem( itemId );
	}
}
