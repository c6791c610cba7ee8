/*
 * Runs a boss enemy sprite for several game levels, chosen by the static ResourceManager.level.
 * Per-frame callers drive it with patrol for movement, shootBos to pick a firing pattern from
 * stateFire, and animateExplosion to play the sBlow explosion while stateLife is 1. Each firing
 * method places a bullet taken by index from one of nine caller-supplied Bullet arrays, then gives
 * it an angle and speed and makes it active and visible. The public clocks shotClock, shotClock2,
 * shotClock3 and shootClockTurret gate firing only while below zero; firing methods raise them
 * again, and nothing in this class counts them down. Levels missing from a switch do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BossSprite extends Sprite
{
    private int refY;

	private int refX;

	/**
	 * Cached copy of the sprite position, refreshed by getXY; the bound checks in the move methods
	 * and the explosion placement read it rather than calling getX or getY.
	 */
	private int posX ;

	private int posY ;
	
    /**
     * Compared against the sprite's left edge x in moveRight, not against its right edge.
     */
    private int rightLimit ;
	public int shotClock = 0 ;
	public int shotClock2 = 0 ;
	public int shotClock3 = 0 ;
	/**
	 * The bullet arrays are kept as the same references the caller passed in, so the caller and
	 * this sprite share one pool of bullets; every firing method expects numbullet to be a valid
	 * index into the arrays it uses.
	 */
	private Bullet[] mainBullets;//bulet chinh
	private Bullet[] leftAngleBullets;
	private Bullet[] rightAngleBullets;
	private Bullet[] turretBullets1;
	private Bullet[] turretBullets2;
	private Bullet[] turretBullets3;
	private Bullet[] turretBullets4;
	private Bullet[] laserBullets1;
	private Bullet[] laserBullets2;
	/**
	 * Static, so the value is shared by every boss; patrol overwrites moveSpeed with 3 or -3 to
	 * set the horizontal direction, and moveLeft and moveDown step by whatever value it holds at
	 * that moment.
	 */
	private static int fastSpeed =7 ;//toc do nhanh  
	private static int moveSpeed = 3 ;
	public  static int LIFE = 3;	
	public boolean die = false ;
	public static boolean autoFire = true ;
	public int delay = 0;
	public int frame = 2;
	public int count= 0 ;
	private boolean explosionDone = false ;
	public int stateLife = 0;
	public int stateFire = 1 ;
	public int shootClockTurret = 0 ;
	public boolean showBoss = false ;
	public boolean active = true ;
	public int shootStateLaser  = 100 ;
	public int countLaser = 0 ;
	/**
	 * Running angle used as the bullet direction by shoot in levels 3, 5 and 6, where the angle
	 * argument is ignored; it stays within 0 to 360.
	 */
	public int angleLeft;//goc ban tang tang bang
	public int angleRight = 0;
	public boolean showMinibos = false;
	public boolean moveUp;
	public boolean moveDown = false;
	public Sprite sBlow;
	public BossSprite( Image img, int refX, int refY,int rightLimit,int leftLimit,
			Sprite sPlow,Bullet[] mb, Bullet[] blal,Bullet[] brar,
			Bullet[] btt1,Bullet[] btt2,Bullet[] btt3,Bullet[] btt4, Bullet[] blt1 ,Bullet[] blt2
     )
	 
	{
		// Sprite treats refX and refY as frame width and height, so the image is cut into frames
		// of that size; both posX and posY start at half the frame width.
		super( img, refX, refY );
		posX = refX/2;
		posY= refX/2;
        mainBullets = mb ;
        leftAngleBullets = blal ; 
		rightAngleBullets = brar ;
		turretBullets1 = btt1 ;
		turretBullets2 = btt2;
		turretBullets3 = btt3 ;
		turretBullets4 = btt4 ;
        laserBullets1= blt1 ;
        laserBullets2 = blt2 ;
		this.refX = refX;
		this.refY = refY;
		this.rightLimit = rightLimit ;
		sBlow = sPlow;
		// Places the explosion at half the boss's frame size; animateExplosion moves it onto the
		// boss before it is shown.
		sBlow.setPosition(getWidth()/2, getHeight()/2);
		setFrame(0);
		
		// Puts the reference pixel at the frame's far corner (width, height), so getRefPixelY
		// equals getY plus the frame height.
		defineReferencePixel(this.refX, this.refY);
	}

	

	public void initBullet(String name , int x ,int y){
		

	}
	public void advanced(){
	}
	/**
	 * Shows frame 1 and moves left one step while the cached x stays above zero after the step;
	 * with moveSpeed at -3 after patrol has reversed, the same step moves right instead.
	 */
	public void moveLeft() {	

		setFrame( 1 );
		getXY();		
		if ( posX - moveSpeed > 0 )
		{
			move( -moveSpeed, 0 );
		}
	
	}

	/**
	 * Only levels 2, 3 and 5 move; each steps 7 pixels while x + 7 stays below rightLimit.
	 * Example: rightLimit 200, x 190 moves to 197, then 204 fails the test and the sprite stays at
	 * 197.
	 */
	public void moveRight() {
		
		switch ( ResourceManager.level)
		{
		case 2:
			setFrame( 2 );
			getXY();			
			if ( posX + fastSpeed < rightLimit )
			{								 
				move( fastSpeed , 0 );
			}
			break;
		case 3:	
			setFrame( 2 );
			getXY();
			if ( posX + fastSpeed < rightLimit )
			{								 
				move( fastSpeed , 0 );
			}
			break;	
		case 5:		
			setFrame( 2 );
			getXY();			
			if ( posX + fastSpeed < rightLimit )
			{								 
				move( fastSpeed , 0 );
			}
			break;
			
		}
		
	}

	
	public void moveUp() {

		getXY();
		if ( posY - fastSpeed > 0 )
		{
			move( 0, -fastSpeed );
		}

	}
	public void moveDown() {

		getXY();
		// The limit is the sprite's own height, not a screen bound.
		if ( getY() < getHeight()  )
		{
			move( 0, moveSpeed );
		}

	}
	/**
	 * The angle argument is used only in level 2; the other levels aim along angleLeft. Bullets
	 * start at the horizontal centre of the bottom edge, with small per-level offsets.
	 */
	public void shoot( int angle, int numbullet,int x , int speed ){

	 switch ( ResourceManager.level)
	 {
	 case 2 :
		 if ( shotClock < 0 )
			{		
				// Resets the gate so level 2 fires the main bullet only after the clock is driven
				// below zero again.
				shotClock = 10;		
				
				mainBullets[numbullet].setPosition( getX() + getWidth() / 2, getY()+ getHeight()  );
				mainBullets[numbullet].active = true;
				mainBullets[numbullet].setVisible( true );
				mainBullets[numbullet].setSpeed( angle, speed );
			}
		break;	
	 case 3 :
		 if (! showMinibos)
		 {
			 // In level 3 angleLeft is used as the bullet's angle, so each shot
			 // turns the spread one step further; it wraps to 0 once it goes past 360.
			 angleLeft ++;
			 mainBullets[numbullet].setPosition( getX() + getWidth() / 2-5, getY()+ (getHeight()+5) );
			 mainBullets[numbullet].active = true;
			 mainBullets[numbullet].setVisible( true );
			 mainBullets[numbullet].setSpeed( angleLeft, speed );
		 }
		else
		{			 
			 // With the minibos shown, shots are gated by shotClock, but this branch leaves the
			 // clock unchanged.
			 if ( shotClock < 0 )
			 {
				 angleLeft += 2;
				 mainBullets[numbullet].setPosition( getX() + getWidth() / 2-5, getY()+ (getHeight()+5) );
				 mainBullets[numbullet].active = true;
				 mainBullets[numbullet].setVisible( true );
				 mainBullets[numbullet].setSpeed( angleLeft, speed );
			
			 }
	      
		}
		if ( angleLeft > 360 )
			angleLeft = 0;
				
		break;	
		
	 case 5 :

		 if ( shotClock < 0 )
		 {
			 angleLeft += 2;
			 // Example: angleLeft at 359 becomes 361 and is reset to 0, so the spread restarts
			 // from zero.
			 if ( angleLeft > 360 )
					angleLeft = 0;
			
				
			 if(! showMinibos){
				 
			 
				 mainBullets[numbullet].setPosition( getX() + getWidth() / 2-8, getY()+ getHeight()-5 );
				 mainBullets[numbullet].active = true;
				 mainBullets[numbullet].setVisible( true );
			 }
			 // When showMinibos is set, only the direction of the bullet at numbullet changes; it
			 // is neither moved nor activated.
			 mainBullets[numbullet].setSpeed( angleLeft, speed );
		 }
		 break;
	 case 6 :	
		 if ( shotClock < 0 )
		 {
			 angleLeft += 2;
			 if ( angleLeft > 360 )
					angleLeft = 0;
			
				
			 if(! showMinibos){
				 
			 
				 mainBullets[numbullet].setPosition( getX() + getWidth() / 2-5, getY()+ getHeight()-5 );
				 mainBullets[numbullet].active = true;
				 mainBullets[numbullet].setVisible( true );
			 }
			 mainBullets[numbullet].setSpeed( angleLeft, speed );
		 }
		
		break;	
		 
	  
	 }
				
	}
	/**
	 * Fires one angled bullet gated by shotClock2, reset to 5 or 6; level 2 starts it 5 pixels in
	 * from the left edge, levels 3 and 6 from near the centre. Level 3 fires only without the
	 * minibos, and level 5 does nothing.
	 */
	public void shootLeftAngle( int angle, int numbullet,int xno ,int speed){
		 switch ( ResourceManager.level)
		 {
		 case 2 :
				 if ( shotClock2 < 0 )
					{		
						shotClock2= 5;		
						leftAngleBullets[numbullet].setPosition( getX() +5, getY()+ getHeight()  );
						leftAngleBullets[numbullet].active = true;
						leftAngleBullets[numbullet].setVisible( true );
						leftAngleBullets[numbullet].setSpeed( angle, speed );
					}
 				break;
		 case 3 :
			 if ( shotClock2 < 0 )
				{	
				 if (! showMinibos)
				 {
					 	shotClock2= 6;		
						leftAngleBullets[numbullet].setPosition( getX() + getWidth()/2-5, getY()+ (getHeight()-5)  );
						leftAngleBullets[numbullet].active = true;
						leftAngleBullets[numbullet].setVisible( true );
						leftAngleBullets[numbullet].setSpeed( angle, speed );
				 }
				}
			 break;
		 case 6 :
			 if ( shotClock2 < 0 )
			 {		

					shotClock2= 5;		
					leftAngleBullets[numbullet].setPosition( getX() + getWidth()/2-5, getY()+ getHeight()-5  );
					leftAngleBullets[numbullet].active = true;
					leftAngleBullets[numbullet].setVisible( true );
					leftAngleBullets[numbullet].setSpeed( angle, speed );

			 }

			 break;
		 }
		

		
	}
	/**
	 * Mirrors shootLeftAngle using shotClock3 and the right-edge position; in level 3 the method
	 * has no effect.
	 */
	public void shootRightAngle( int angle, int numbullet,int xno ,int speed){
		switch ( ResourceManager.level)
		 {
		 case 2 :
			 if ( shotClock3 < 0 )
				{
				 
	 					shotClock3= 5;		
						rightAngleBullets[numbullet].setPosition( getX() + (getWidth() - 5), getY()+ getHeight() );
						rightAngleBullets[numbullet].active = true;
						rightAngleBullets[numbullet].setVisible( true );
						rightAngleBullets[numbullet].setSpeed( angle, speed );
				}
			break;
           case 3 :
	 			
						if ( shotClock3 < 0 )
						{
								
						}
								
	    	 break;
	    	 
           case 6 :
        	   if ( shotClock3 < 0 )
        	   {	   
        		        shotClock3= 6;		
    					rightAngleBullets[numbullet].setPosition( getX() + getWidth()/2-5, getY()+ getHeight()-5  );
    					rightAngleBullets[numbullet].active = true;
    					rightAngleBullets[numbullet].setVisible( true );
    					rightAngleBullets[numbullet].setSpeed( angle, speed );

        	   }
        	   break;
		 }

	
		
	}
	/**
	 * Works in every level: one clock fires four turret bullets with the same angle and speed,
	 * placed 10 and 20 pixels in from each side edge and 13 or 10 pixels above the bottom.
	 */
	public void shootBulletTurret( int angle, int numbullet,int x ,int speed){
		
		if ( shootClockTurret < 0 )
		{		
			shootClockTurret= 5;				
		   turretBullets1[numbullet].setPosition( getX()+10, getY()+(getHeight()-13) );
		   turretBullets1[numbullet].setSpeed(angle,speed);
		   turretBullets2[numbullet].setPosition( getX()+20, getY()+(getHeight()-10) );
		   turretBullets2[numbullet].setSpeed(angle,speed);
		   turretBullets3[numbullet].setPosition( getX()+(getWidth()-10), getY()+(getHeight()-13) );
		   turretBullets3[numbullet].setSpeed(angle,speed);
		   turretBullets4[numbullet].setPosition( getX()+(getWidth()-20), getY()+(getHeight()-10) );
		   turretBullets4[numbullet].setSpeed(angle,speed);
		 	turretBullets1[numbullet].active=true;	
		  
			turretBullets1[numbullet].setVisible( true );				
			turretBullets2[numbullet].active=true;	
			turretBullets2[numbullet].setVisible( true );	
			turretBullets3[numbullet].active=true;	
			turretBullets3[numbullet].setVisible( true );	
			turretBullets4[numbullet].active=true;	
			turretBullets4[numbullet].setVisible( true );		

		}
		

	} 
  /**
   * Has no clock check, so it fires on each call; the caller's stateFire 3 branch decides how
   * often that is. Level 2 fires two lasers just outside both side edges, and level 3 without the
   * minibos fires them 30 and 70 pixels from the left, 30 pixels above the bottom. The other cases
   * fire only laserBullets1 from near the centre.
   */
  public void shootLaser( int angle, int numbullet,int blx,int speed){
	  switch ( ResourceManager.level)
	  {
		case 2 :
			  laserBullets1[numbullet].setPosition( getX()-6,getY()+(getHeight()-10));
			  laserBullets1[numbullet].setSpeed(angle,speed);	
			  
			  laserBullets2[numbullet].setPosition( getX()+(getWidth()-6),getY()+(getHeight()-10));
			  laserBullets2[numbullet].setSpeed(angle,speed);
			  
			  laserBullets1[numbullet].active=true;	
				
			  laserBullets1[numbullet].setVisible( true );				
			  laserBullets2[numbullet].active=true;	
			  laserBullets2[numbullet].setVisible( true );
			break;
		case 3 :
			if (! showMinibos)
			{
				 laserBullets1[numbullet].setPosition( getX()+30,getRefPixelY()-30);
				 laserBullets1[numbullet].setSpeed(angle,speed);	
				  
				 laserBullets2[numbullet].setPosition( getX()+70,getRefPixelY()-30);
				 laserBullets2[numbullet].setSpeed(angle,speed);
				  
				 laserBullets1[numbullet].active=true;	
					
				 laserBullets1[numbullet].setVisible( true );				
				 laserBullets2[numbullet].active=true;	
				 laserBullets2[numbullet].setVisible( true );
			}
			else
			{
				
				laserBullets1[numbullet].setPosition( getX() + getWidth() / 2, getY()+ (getHeight()+5) );
				laserBullets1[numbullet].setSpeed( angle, speed );
				laserBullets1[numbullet].active=true;		
				laserBullets1[numbullet].setVisible( true );

			}
			break;
	
		case 5 :
			 if (! showMinibos)
			 {							
					laserBullets1[numbullet].setPosition( getX() + getWidth() / 2-8, getY()+ (getHeight()-5) );
					laserBullets1[numbullet].setSpeed( angle, speed );
					laserBullets1[numbullet].active=true;		
					laserBullets1[numbullet].setVisible( true );
				
			 }
	
		  break;
		case 6 :
			 if (! showMinibos)
			 {							
					laserBullets1[numbullet].setPosition( getX() + getWidth() / 2-7, getY()+ (getHeight()+3) );
					laserBullets1[numbullet].setSpeed( angle, speed );
					laserBullets1[numbullet].active=true;		
					laserBullets1[numbullet].setVisible( true );

			 }
			break;
	  }
		  
  }
	/**
	 * Called before each bound check so the comparisons use the position after the last move.
	 */
	public void getXY(){
		posX = getX();
		posY= getY();
		
	}
	/**
	 * Each level first lowers the boss 30 pixels per call until the cached y reaches half its
	 * height, then reverses moveSpeed at the screen edges. Example: with GameCore.WIDTH 240 and
	 * width 80, x 161 is past 160 and sets moveSpeed to -3. The horizontal step is skipped while
	 * stateFire is 3, which holds the boss still for the laser pattern.
	 */
	protected final void  patrol(){		
		
		
		getXY();
		
	    switch (ResourceManager.level)
	    {
	    case 2:
			if ( posY < getHeight()/2 )//chỉ move một nữa
			{
				move( 0 , 30 ) ;
			}
			else 
			{	
				if( getX() <= 0 )
				  moveSpeed = 3;		
				else  if( getX() > GameCore.WIDTH-getWidth() )
			       moveSpeed = -3;
				
				
			}
			if ( stateFire != 3 ){
				move( moveSpeed , 0);
			}
			break;
		case 3 :
			if (!showMinibos)
			{
				if ( posY < getHeight()/2 )//chỉ move một nữa
				{
					move( 0 , 30 ) ;
				}
				else 
				{	
					if( getX() <= 0 )
					  moveSpeed = 3;		
					else  if( getX() > GameCore.WIDTH-getWidth() )
				       moveSpeed = -3;
					
					
				}
				if ( stateFire != 3 ){
					move( moveSpeed , 0);
				}
					
			}
			else
			{
				if ( posY < getHeight()/2 )//chỉ move mot nua
				{
					move( 0 , 30 ) ;
			
				}
				else 
				{	
					if( getX() <= 0 )
					  moveSpeed = 3;		
					else  if( getX() > GameCore.WIDTH-getWidth() )
				       moveSpeed = -3;
					
					// With the minibos shown, the horizontal step runs only once the descent is
					// done, and it ignores stateFire.
					move( moveSpeed , 0);
				}
				
			}

			break;	
			
		case 5 :
			if ( posY < getHeight()/2 )//chỉ move mot nua
			{
				move( 0 , 30 ) ;		
			}
			else 
			{	
				if( getX() <= 0 )
				  moveSpeed = 3;		
				else  if( getX() > GameCore.WIDTH-getWidth() )
			       moveSpeed = -3;		
			}
			if ( stateFire != 3 ){
				move( moveSpeed , 0);
			}
			break;	
		case 6 :
			if ( posY < getHeight()/2 )//chỉ move mot nua
			{
				move( 0 , 30 ) ;		
			}
			else 
			{	
				if( getX() <= 0 )
				  moveSpeed = 3;		
				else  if( getX() > GameCore.WIDTH-getWidth() )
			       moveSpeed = -3;		
			}
			if ( stateFire != 3 ){
				move( moveSpeed , 0);
			}
			break;	
	    }

		
	}
	/**
	 * Callers choose the pattern through stateFire: 1 fires
	 * turrets or angles, 2 fires spreads, 3 fires lasers, and each fires only while its clock is
	 * below zero.
	 */
	public void shootBos(int angle, int numbullet,int x,int speed){

		// Each called method also checks its own clock, so the outer shotClock test only adds a
		// gate. In level 2 shoot resets shotClock to 10, which also pauses the turret and angle
		// shots that share this test.
		switch(ResourceManager.level)
		{
		case 2:
		
			switch(stateFire)
			{
			case 1:
				if ( shotClock < 0 )
				{
					shoot( angle,  numbullet, x , speed);
					shootBulletTurret(angle,  numbullet, x , speed);
				}
				break;
			case 2:
				if ( shotClock < 0 )
				{
					shoot( angle,  numbullet, x , speed);
         			shootLeftAngle( angle,  numbullet, x , speed);
					shootRightAngle( angle,  numbullet, x , speed);
				}
				break;
			case 3:
		
			   shootLaser(angle,  numbullet, x , speed);
			  break;
			}
			break;
		case 3:

			switch(stateFire)
			{
			case 1:
				if (! showMinibos)
				{
					// In level 3 shootRightAngle has no effect, so this pattern fires only the
					// left-angle bullet.
					shootLeftAngle( angle,  numbullet, x , speed);
					shootRightAngle( angle,  numbullet, x , speed);
					
				}
				else
				{
					
					if ( shotClock < 0 )
					{	
						shootLaser(angle,  numbullet, x , speed);
						shootLeftAngle( angle,  numbullet, x , speed);
					}
					
				}
				break;
			case 2:
				if ( shotClock < 0 )
				{
					 shoot( angle,  numbullet, x , speed);
				}				
			    break;	
			}
			break;
			case 5:
					
				switch(stateFire)
				{
				case 1:
					if (shotClock < 0 )
				    		{
							  shootLeftAngle( angle,  numbullet, x , speed);
							  shootRightAngle( angle,  numbullet, x , speed);
							
				    		}
						break;
				case 2:
					if ( shotClock < 0 )
					{
						shoot( angle,  numbullet, x , speed);
					}
					
					break;
				case 3:				
									   // Level 5 then runs the level 6 switch too, so stateFire 3
									   // calls shootLaser twice with the same arguments, and
									   // stateFire 2 can call shoot twice in one call because
									   // level 5 shoot does not reset shotClock.
									   shootLaser(angle,  numbullet, x , speed);
					break;
				}
				// falls through to the level 6 pattern
				case 6:
				switch(stateFire)
				{
				case 1:
					if (shotClock < 0 )
				    {
						  shootLeftAngle( angle,  numbullet, x , speed);
						  shootRightAngle( angle,  numbullet, x , speed);
				    }
				break;
				case 2:
				
							  	
					if ( shotClock < 0 )
					{
						shootLeftAngle( angle,  numbullet, x , speed);
						  shootRightAngle( angle,  numbullet, x , speed);
							shoot( angle,  numbullet, x , speed);
					}
					break;
				case 3:
					   shootLaser(angle,  numbullet, x , speed);
				break;
				}
				break;			
		}
	
		

	}
	/**
	 * Centres the explosion horizontally over the cached position: for width 80 and an explosion
	 * 40 wide it lands at posX + 20. Level 3 without the minibos falls into case 5, which does the
	 * same placement.
	 */
	protected final void animateExplosion(){	
		switch ( ResourceManager.level)
		{
		case 2:
			   
			sBlow.setPosition( posX + ( getWidth() / 2 - sBlow.getWidth() / 2 ),
							posY);

			break;
    case 3:
    	if (showMinibos)
    	{
			   
			sBlow.setPosition( posX + ( getWidth() / 2 - sBlow.getWidth() / 2 ),posY);
			break;
		}
    	// falls through
    case 5:
	   
		sBlow.setPosition( posX + ( getWidth() / 2 - sBlow.getWidth() / 2 ),
						posY);

		break;

	case 6:
	   
		sBlow.setPosition( posX + ( getWidth() / 2 - sBlow.getWidth() / 2 ),
						posY);

		break;

		}
	
	
	// stateLife 1: exploding, 2: alive again
	switch ( ResourceManager.level)
	{
	case 2:
		switch ( stateLife )
		{
		case 1:						
			if (! explosionDone )
			{
				sBlow.setVisible( true );
				// delay starts at 0, so the first call advances a frame at once; after that a
				// frame advances every third call. count reaches 21 on call 61, and the explosion
				// is then hidden and marked done.
				delay--;
				if ( delay <= 0 )
				{
					delay = 3;
					sBlow.nextFrame();
					count++;
					if ( count > 20 )
					{
						sBlow.setVisible( false );
						explosionDone = true;
						count = 0;
					}
				}
			}
				
			break;
		case 2:
			// Clearing the flag lets a later stateLife of 1 replay the explosion; delay is left at
			// 3, so the replay's first frame comes on its third call.
			explosionDone = false;	
			break;	
		
		}
		break;
		
	case 3:
		switch ( stateLife)
		{
		case 1:						
			if (! explosionDone ){
				
				sBlow.setVisible( true );
				setFrame( 1 );
				delay--;
				if ( delay <= 0 )
				{
					delay = 3;
					sBlow.nextFrame();
					count++;
					if ( count > 20)
					{
						sBlow.setVisible( false );
						explosionDone = true;
						count =0;
					}
				}
			}
				
			break;
		case 2:
			explosionDone = false;	
			break;	
		
		
	}
	break;
	
	case 5:
		switch ( stateLife)
		{
		case 1:						
			if (! explosionDone ){
				
				sBlow.setVisible( true );
				setFrame( 1 );
				delay--;
				if ( delay <= 0 )
				{
					delay = 3;
					sBlow.nextFrame();
					count++;
					if ( count > 20)
					{
						sBlow.setVisible( false );
						explosionDone = true;
						count =0;
					}
				}
			}
				
			break;
		case 2:
			explosionDone = false;	
			break;	
		
		
	}
	break;
	
	case 6:
		switch ( stateLife )
		{
		case 1:						
			if (! explosionDone ){
				
				sBlow.setVisible( true );
				setFrame( 1 );
				delay--;
				if ( delay <= 0 )
				{
					delay = 3;
					sBlow.nextFrame();
					count++;
					if ( count > 20)
					{
						sBlow.setVisible( false );
						explosionDone = true;
						count =0;
						break;
					}
				}
			}
				
			break;
		case 2:
			explosionDone = false;	
			break;	
		
		
		}
		break;
	}



	}

}
