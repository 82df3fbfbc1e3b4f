package ay;

import java.awt.Color;

import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;
import robocode.TurnCompleteCondition;

/**
 * Drives to the bottom middle of the battlefield, then keeps circling while
 * spinning its gun, and shoots anything that it scans.
 */
public class GuanYu extends AdvancedRobot {
	
	public void run() {
		setColors(Color.green, Color.green, Color.green);
		
		goToBottomMiddle();
		
		double turnRate = 180D; // how far we turn the vehicle each cycle, in degrees
		double gunRate = 360D; // how far we turn the gun each cycle, in degrees
		
		while (true) {
			// Kept far larger than one circle so movement never stops before the turn completes.
			setAhead(10000);
			
			setTurnLeft(turnRate); // turn our vehicle
			setTurnGunLeft(gunRate); // turn our gun
			
			// wait until the turn is done, then start the next circle
            waitFor(new TurnCompleteCondition(this));
		}
	}
	
	// go to bottom middle
	public void goToBottomMiddle() {
		// Headings run clockwise from north, so this leaves us facing south (180); a negative
		// amount turns left.
		turnRight(180 - getHeading());
		// Y grows upward from the bottom edge, so this stops 100 units above it, e.g. y=400 drives
		// 300.
		ahead(getY() - 100);
		if (getWidth() > getBattleFieldWidth() / 2)
			turnRight(90);
		else turnLeft(90);
		// A negative distance drives backward, reaching the middle without turning around.
		ahead(getBattleFieldWidth() / 2 - getX());
		if (getWidth() > getBattleFieldWidth() / 2)
			turnRight(180);
	}
	/**
	 * onScannedRobot: What to do when you see another robot
	 */
	public void onScannedRobot(ScannedRobotEvent e) {
		fire(1000);
	}
	
	/**
	 * onHitByBullet: What to do when you're hit by a bullet
	 */
	public void onHitByBullet(HitByBulletEvent e) {
		
	}
}
