/*
 * Runs one in-game item auction at a time, moving the item and money between players. startChecks
 * checks a command's arguments and then calls start, which takes the lot out of the owner's
 * inventory and schedules a countdown that runs once a second on a java.util.Timer. bid updates
 * the visible price, the leader and the leader's hidden ceiling. When the countdown reaches zero
 * it calls stop, which settles the sale and clears the auction's fields. startChecks, stop, Info,
 * both bid overloads and the timer task all lock on the handler itself, so they never interleave.
 */
package net.lanleno.Rob4001.iAuction;

import java.util.Timer;
import java.util.TimerTask;

import net.lanleno.dev.InventoryManager;
import net.lanleno.dev.items;
import net.lanleno.payment.Method;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AuctionHandler {

	private iAuction plugin;
	/**
	 * True from start until stop; it blocks a second auction and makes a repeated stop return at
	 * once.
	 */
	private boolean isAuction;
	/**
	 * Set once any bid beats the visible price; stop uses it to choose between settling a sale and
	 * returning the lot.
	 */
	private boolean win;
	private TimerTask auctionTT;
	/**
	 * Seconds remaining; the timer task lowers it on each run, and a new leader raises it when the
	 * anti-snipe setting is on.
	 */
	private int timeLeft;
	private Timer auctionTimer;
	/**
	 * Visible price that the next bid must exceed; it starts at the starting price.
	 */
	private int currentBid;
	private Server server;
	/**
	 * Stack taken from the owner in start, then handed to the winner or back to the owner in stop,
	 * which clears it.
	 */
	private ItemStack lot;
	private int amount;
	private Player auctionOwner;
	private int price;
	private Player winner;
	/**
	 * Hidden ceiling of the current leader: a challenger whose bid does not exceed it stays behind
	 * while the visible price rises. It starts equal to the starting price, and a leader who bid
	 * through the two-argument overload gets 0.
	 */
	private Integer currentpBid;
	private Material mat;
	private byte itemdata;

	/**
	 * Starts idle; start passes the stored server to Info to pick its broadcast branch.
	 */
	AuctionHandler(iAuction plugin) {
		this.plugin = plugin;
		isAuction = false;
		win = false;
		server = plugin.getServer();
	}

	/**
	 * Expects args[1] as seconds, args[2] as an item id with an optional ':data' suffix, args[3]
	 * as amount and args[4] as starting price; args[0] is not read. For example "60", "35:14",
	 * "5", "100" asks for 60 seconds on five items with id 35 and data 14, starting at 100. Each
	 * rejection only warns the player, though lot may already have been set.
	 */
	public synchronized void startChecks(Player player, String[] args) {
		if (!isAuction) {
			if (args.length == 5) {
				int time = 0;
				Material material = null;
				int price = 0;
				Byte itemdata = 0;
				int amount = 0;
				try {
					time = Integer.parseInt(args[1]);
					String[] item = args[2].split(":");
					material = Material.getMaterial(Integer.parseInt(item[0]));
					if (item.length == 2) {
						itemdata = Byte.valueOf(item[1]);
					}
					amount = Integer.valueOf(args[3]);
					price = Integer.valueOf(args[4]);
					lot = new ItemStack(material, amount, (short) 0, itemdata);
				} catch (Exception e) {
					e.printStackTrace();
					plugin.warn(player, "invalid format.");
					return;
				}
				if (amount <= 0) {
					plugin.warn(player, "The amount has to be at least 1!");
					return;
				}
				// The owner must hold the whole stack now, because start removes it from their
				// inventory.
				if (new InventoryManager(player).contains(lot)) {
					// The duration must exceed 10 seconds, so 11 is the shortest accepted; a
					// maxTime of 0 means there is no upper limit.
					if (time > 10) {
						if (time > plugin.maxTime && plugin.maxTime != 0) {
							plugin.warn(player, "Time inputed over maximum time");
						} else if (price >= 0.0) {
							start(player, time, material, itemdata, amount, price);
						} else {
							plugin.warn(player, " The starting price has to be at least 0!");
						}
					} else {
						plugin.warn(player, "Time inputed under 10s");
					}
				} else {
					plugin.warn(player, "You do not have enough of that item");
				}

			} else {
				plugin.warn(player, "Invalid Format.");
				return;
			}
		} else {
			plugin.warn(player, "There is already an auction");
			return;
		}
	}

	/**
	 * Called only from startChecks after validation, with the lock already held. It records the
	 * auction, removes the lot, announces it through Info's broadcast branch and starts a timer
	 * whose first run is immediate, with later runs every 1000 ms.
	 */
	private void start(Player player, int time, Material mat, byte itemdata, int amount, int price) {
		isAuction = true;
		currentBid = price;
		currentpBid = price;
		new InventoryManager(player).remove(lot);
		final int interval = time;
		timeLeft = interval;
		this.amount = amount;
		auctionOwner = player;
		this.mat = mat;
		this.price = price;
		this.itemdata = itemdata;
		auctionTT = new TimerTask() {
			// Computed once when the task is built, while timeLeft still equals the full duration;
			// for 60 seconds it is 30, so announcements come at 60, 30, 10, 3, 2 and 1.
			double half = Math.floor(timeLeft / 2);

			@Override
			public void run() {
				synchronized (AuctionHandler.this) {
					// For durations up to 21 seconds half is 10 or less and is not announced on
					// its own; for example, 20 seconds announces at 20, 10, 3, 2 and 1.
					if (half <= 10) {
						if (timeLeft == interval || timeLeft == 10 || timeLeft == 3 || timeLeft == 2) {
							plugin.broadcast(plugin.auctionTimeColor + "" + timeLeft + " seconds left to bid!");
						}
					} else {
						if (timeLeft == interval || timeLeft == half || timeLeft == 10 || timeLeft == 3 || timeLeft == 2) {
							plugin.broadcast(plugin.auctionTimeColor + "" + timeLeft + " seconds left to bid!");
						}
					}
					if (timeLeft == 1) {
						plugin.broadcast(plugin.auctionTimeColor + "" + timeLeft + " seconds left to bid!");
					}

					// stop runs on the pass where timeLeft reaches 0 and cancels the timer, so
					// after the decrement below takes it to -1 no further runs follow.
					if (timeLeft == 0) {
						stop();
					}
					timeLeft--;
				}
			}
		};
		plugin.broadcast(plugin.auctionStatusColor + "Auction Started!");
		Info(server, null);
		auctionTimer = new Timer();
		auctionTimer.scheduleAtFixedRate(auctionTT, 0, 1000);
	}

	/**
	 * With a leader, it rechecks the leader's balance against the final visible price, because
	 * bidding checks funds but does not hold them. If the leader is short, the lot goes back to
	 * the owner; otherwise the money moves from winner to owner and the winner gets the lot. With
	 * no bids the lot is returned.
	 */
	synchronized void stop() {
		if (!isAuction)
			return;
		isAuction = false;
		auctionTimer.cancel();
		if (win && plugin.Method.getAccount(winner.getName()).balance() < currentBid) {
			plugin.broadcast(plugin.auctionStatusColor + "-- Auction ended -- Winner [ " + winner.getDisplayName()
					+ plugin.auctionStatusColor + " ] could not pay --");
			winner.sendMessage(plugin.tag + plugin.auctionStatusColor + "You don't have enough money to pay for the items!");
			auctionOwner.sendMessage(plugin.tag + plugin.auctionStatusColor + "Your items have been returned to you!");
			new InventoryManager(auctionOwner).addItem(lot);
		} else if (win) {
			plugin.broadcast(plugin.auctionStatusColor + "-- Auction Ended -- Winner [ " + winner.getDisplayName()
					+ plugin.auctionStatusColor + " ] -- ");
			winner.sendMessage(plugin.tag + plugin.auctionStatusColor + "Enjoy your items!");
			auctionOwner.sendMessage(plugin.tag + plugin.auctionStatusColor + "Your items have been sold for " + plugin.Method.format(currentBid) + "!");
			plugin.Method.getAccount(winner.getName()).subtract(currentBid);
			plugin.Method.getAccount(auctionOwner.getName()).add(currentBid);
			new InventoryManager(winner).addItem(lot);
		} else {
			plugin.broadcast(plugin.auctionStatusColor + "-- Auction ended with no bids --");
			auctionOwner.sendMessage(plugin.tag + plugin.auctionStatusColor + "Your items have been returned to you!");
			new InventoryManager(auctionOwner).addItem(lot);
		}
		// Resets the auction fields so the next start begins fresh; timeLeft is left as is and
		// start sets it again.
		mat = null;
		itemdata = 0;
		amount = 0;
		price = 0;
		currentBid = 0;
		currentpBid = 0;
		winner = null;
		auctionOwner = null;
		win = false;
		lot = null;
	}

	/**
	 * A non-null server broadcasts the lot, amount, starting price and owner to everyone, reading
	 * those fields without checking isAuction; start calls it only after setting them. A non-null
	 * player gets a private summary with the current bid and leader, or a warning when nothing is
	 * running.
	 */
	synchronized void Info(Server server, Player player) {
		if (server != null) {
			plugin.broadcast(plugin.infoPrimaryColor + "Auctioned Item: " + plugin.infoSecondaryColor + items.getName(mat.getId(), itemdata) + plugin.infoPrimaryColor + " [" + plugin.infoSecondaryColor + mat.getId() + plugin.infoPrimaryColor + "]");
			plugin.broadcast(plugin.infoPrimaryColor + "Amount: " + plugin.infoSecondaryColor + amount);
			plugin.broadcast(plugin.infoPrimaryColor + "Starting Price: " + plugin.infoSecondaryColor + plugin.Method.format(price));
			plugin.broadcast(plugin.infoPrimaryColor + "Owner: " + plugin.infoSecondaryColor + auctionOwner.getDisplayName());
		}
		if (player != null) {
			if (isAuction) {
				player.sendMessage(plugin.tagColor + "-----[ " + plugin.auctionStatusColor + "Auction Information" + plugin.tagColor + " ]-----");
				player.sendMessage(plugin.tag + plugin.infoPrimaryColor + "Auctioned Item: " + plugin.infoSecondaryColor + items.getName(mat.getId(), itemdata) + plugin.infoPrimaryColor + " [" + plugin.infoSecondaryColor + mat.getId() + plugin.infoPrimaryColor + "]");
				player.sendMessage(plugin.tag + plugin.infoPrimaryColor + "Amount: " + plugin.infoSecondaryColor + amount);
				player.sendMessage(plugin.tag + plugin.infoPrimaryColor + "Current bid: " + plugin.infoSecondaryColor + plugin.Method.format(currentBid));
				player.sendMessage(plugin.tag + plugin.infoPrimaryColor + "Owner: " + plugin.infoSecondaryColor + auctionOwner.getDisplayName());
				if (winner != null) {
				player.sendMessage(plugin.tag + plugin.infoPrimaryColor + "Current Winner: " + plugin.infoSecondaryColor + winner.getDisplayName());
				}
			} else {
				plugin.warn(player, "No auctions in session at the moment!");
			}
		}

	}

	/**
	 * Places a bid with no hidden ceiling: the local sbid stays 0, so a leader set here records a
	 * ceiling of 0, and any later bid above the visible price takes the lead. All other rules
	 * match the three-argument overload.
	 */
	public synchronized void bid(Player player, Integer bid) {

		// Compares by reference with the owner; with no auction running the owner is null, so the
		// request goes on to the balance and isAuction checks.
		if (player != auctionOwner) {
			final String name = player.getName();
			final Method.MethodAccount acc = plugin.Method.getAccount(name);
			int sbid = 0;
			// Funds are checked only against the current balance and are not reserved; stop checks
			// again at the end.
			if (bid <= acc.balance() && sbid <= acc.balance()) {
				if (isAuction) {

					if (bid > currentBid) {
						win = true;
						if (bid > currentpBid) {
							currentBid = bid;
							currentpBid = sbid;
							winner = player;
						
							plugin.broadcast(plugin.auctionStatusColor + "Bid raised to " + plugin.auctionTimeColor + plugin.Method.format(bid) + plugin.auctionStatusColor + " by "+plugin.auctionTimeColor + player.getDisplayName());
							if(plugin.anti==true)
							timeLeft =timeLeft+plugin.antiint;
						} else {
							
							// The bid did not exceed the leader's hidden ceiling, so the leader
							// stays and only the visible price rises.
							player.sendMessage(plugin.tag + plugin.auctionStatusColor + "You have been outbid by " + plugin.auctionTimeColor + winner.getDisplayName()+plugin.auctionStatusColor+"'s secret bid!");
							if (bid.equals(currentpBid)) {
								plugin.broadcast(plugin.auctionStatusColor + "Bid raised! Currently stands at: " + plugin.auctionTimeColor + plugin.Method.format(bid));
								currentBid = bid;
							} else {
								plugin.broadcast(plugin.auctionStatusColor + "Bid raised! Currently stands at: " + plugin.auctionTimeColor + plugin.Method.format(bid + 1));
								currentBid = bid +1;

							}
						}

					} else {
						plugin.warn(player, "Your bid was too low.");
					}
				} else {
					plugin.warn(player, "There is no auction running at the moment.");
				}
			} else {
				plugin.warn(player, "You don't have enough money!");
				plugin.warn(player, "Your current balance is: " + plugin.Method.format(acc.balance()));
			}
		} else {
			plugin.warn(player, "You can't bid on your own auction!");
		}

	}
	/**
	 * Places a bid with hidden ceiling sbid. Example: A bids 10 with ceiling 50, so the price is
	 * 10 and A leads. B bids 30, which beats 10 but not 50, so B is told they were outbid and the
	 * price becomes 31. B bids 50, equal to the ceiling, so the price becomes 50 with A still
	 * leading. B then bids 51 and takes the lead, and B's own sbid becomes the new ceiling.
	 */
	public synchronized void bid(Player player, Integer bid,Integer sbid) {

		if (player != auctionOwner) {
			final String name = player.getName();
			final Method.MethodAccount acc = plugin.Method.getAccount(name);
			if (bid <= acc.balance() && sbid <= acc.balance()) {
				if (isAuction) {

					if (bid > currentBid) {
						win = true;
						if (bid > currentpBid) {
							currentBid = bid;
							currentpBid = sbid;
							winner = player;
						
							plugin.broadcast(plugin.auctionStatusColor + "Bid raised to " + plugin.auctionTimeColor + plugin.Method.format(bid) + plugin.auctionStatusColor + " by "+plugin.auctionTimeColor + player.getDisplayName());
							// With the anti-snipe setting on, each new leader adds antiint
							// seconds, which pushes back the later announcements and the call to
							// stop.
							if(plugin.anti==true)
							timeLeft =timeLeft+plugin.antiint;
						} else {
							
							player.sendMessage(plugin.tag + plugin.auctionStatusColor + "You have been outbid by " + plugin.auctionTimeColor + winner.getDisplayName()+plugin.auctionStatusColor+"'s secret bid!");
							// A bid exactly matching the ceiling raises the price to it; a lower
							// bid raises the price to one above that bid, so the leader stays
							// ahead.
							if (bid.equals(currentpBid)) {
								plugin.broadcast(plugin.auctionStatusColor + "Bid raised! Currently stands at: " + plugin.auctionTimeColor + plugin.Method.format(bid));
								currentBid = bid;
							} else {
								plugin.broadcast(plugin.auctionStatusColor + "Bid raised! Currently stands at: " + plugin.auctionTimeColor + plugin.Method.format(bid + 1));
								currentBid = bid +1;

							}
						}

					} else {
						plugin.warn(player, "Your bid was too low.");
					}
				} else {
					plugin.warn(player, "There is no auction running at the moment.");
				}
			} else {
				plugin.warn(player, "You don't have enough money!");
				plugin.warn(player, "Your current balance is: " + plugin.Method.format(acc.balance()));
			}
		} else {
			plugin.warn(player, "You can't bid on your own auction!");
		}

	}
	/**
	 * Reads the running flag without taking the handler's lock.
	 */
	public boolean active() {
		return isAuction;

	}

}
