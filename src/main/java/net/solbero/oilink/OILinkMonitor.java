/*
 * Runs one daemon thread that polls every 500 ms to enforce time limits on two kinds of work.
 * Threads bracket each request with beforeProcess and afterProcess; if a request runs past its
 * deadline, the poller interrupts that thread. Idle process owners are parked in a static pool
 * with an idle timeout and are ended when that timeout expires, or are handed back out by
 * getProcessOwner. Every public entry point does nothing until use() has created the single
 * instance. Static methods lock the class first and then the instance, in that order.
 */
package net.solbero.oilink;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;

public class OILinkMonitor extends Thread {
	
	/**
	 * Callback the monitor uses to end a pooled process, either when its idle timeout expires or
	 * when the monitor shuts down.
	 */
	public interface ProcessOwner {
		void endProcess();
	}
	
	private class ProcessMonitorInfo {
		long startTime;
		long endTime;
		boolean hasTimeout;
		final ProcessOwner owner;
		
		final boolean hasCredentials;
		final String username;
		final String password;
		
		ProcessMonitorInfo(ProcessOwner processOwner, long timeout) {
			owner = processOwner;
			updateTimeout(timeout);
			hasCredentials = false;
			username = null;
			password = null;
		}
		
		ProcessMonitorInfo(ProcessOwner processOwner, long timeout, String username, String password) {
			owner = processOwner;
			updateTimeout(timeout);
			hasCredentials = true;
			this.username = username;
			this.password = password;
		}
		
		/**
		 * Restarts the idle clock from now, and a timeout of 0 disables expiry; for example,
		 * timeout 10000 applied at time 5000 gives endTime 15000.
		 */
		public void updateTimeout(long timeout) {
			startTime = System.currentTimeMillis();
			endTime = startTime + timeout;
			hasTimeout = (timeout != 0);
		}
	}
	
	/**
	 * Per-request record, where interrupted becomes true once the monitor has interrupted the
	 * owning thread; afterProcess reports that flag back.
	 */
	private class ThreadMonitorInfo {
		final long startTime;
		final long endTime;
		final boolean hasTimeout;
		boolean interrupted;
		
		ThreadMonitorInfo( long timeout ) {
			startTime = System.currentTimeMillis();
			endTime = startTime + timeout;
			interrupted = false;
			hasTimeout = ( timeout != 0 );
		}
	}
	
	/**
	 * Keyed by the Thread object's identity, so each thread can hold at most one open request.
	 */
	private IdentityHashMap <Thread,ThreadMonitorInfo> threadMap = new IdentityHashMap <Thread,ThreadMonitorInfo>();
	/**
	 * Static, so the pool lives outside any single monitor instance; endProcesses empties it when
	 * the monitor stops.
	 */
	private static ArrayList <ProcessMonitorInfo> processList = new ArrayList <ProcessMonitorInfo>();
	private boolean monitorDone = false;
	private Thread monitorThread;
	private static OILinkMonitor monitor = null;
	/**
	 * Idle timeout given to owners added from now on; setIdleProcessTimeout also re-applies it to
	 * owners already pooled.
	 */
	private static long processTimeout = 10000L;
	
	/**
	 * Grows by each amount passed to updateTimeTakenInProcessCreation, and run adds it to every
	 * request deadline it checks.
	 */
	private int m_timetakenToCreateProcess = 0;
	
	private OILinkMonitor() {
		super("OILink process monitor");
		// Daemon, so an idle monitor does not keep the JVM running.
		setDaemon(true);
	}
	
	/**
	 * Lazily creates and starts the single instance; until then, adds and before calls are
	 * ignored, lookups return null, and afterProcess returns true.
	 */
	static public synchronized void use() {
		if ( monitor == null ) {
			monitor = new OILinkMonitor();
			monitor.start();
		}
	}
	
	static public synchronized void updateTimeTakenInProcessCreation(int timeTaken)
	{
		if ( monitor != null )
		{
			monitor.m_timetakenToCreateProcess += timeTaken;
		}
	}
	
	static public synchronized boolean monitorRunning() {
		return (monitor != null);
	}
	
	/**
	 * Besides storing the value, restarts the idle clock of every pooled owner, measuring the new
	 * timeout from this moment.
	 */
	static public void setIdleProcessTimeout( long millis ) {
		processTimeout = millis;
		ResetIdleProcessesTimeout();
	}
	
	static public long getIdleProcessTimeout() {
		return processTimeout;
	}
	
	private static synchronized void ResetIdleProcessesTimeout() {
		if ( monitor == null )
			return;
		
		// The polling loop walks the list under the instance lock, so it is walked here under it too.
		synchronized ( monitor ) {
			for ( ProcessMonitorInfo processInfo : processList ) {
				processInfo.updateTimeout(processTimeout);
			}
		}
	}
	
	private synchronized void interruptAllImp() {
		for ( Thread thread : threadMap.keySet() ) {
			ThreadMonitorInfo threadInfo = threadMap.get(thread);
			
			thread.interrupt();
			threadInfo.interrupted = true;
		}
	}
	
	static public synchronized void interruptAll() {
		if ( monitor != null ) {
			monitor.interruptAllImp();
		}
	}
	
	/**
	 * The order matters here: it interrupts the requests, ends the pooled processes, sets the stop
	 * flag, and then interrupts the monitor thread so its wait returns early and the loop sees the
	 * flag. Clearing monitor afterwards lets a later use() start a fresh instance.
	 */
	private synchronized void interruptMonitorImp() {
		interruptAllImp();
		endProcesses();
		monitorDone = true;
		monitorThread.interrupt();
		try {
			monitorThread.join(2000L);
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
		monitor = null;
	}
	
	static public synchronized void interruptMonitor() {
		if ( monitor != null ) {
			monitor.interruptMonitorImp();
		}
	}
	
	public void run() {
		// Kept so interruptMonitorImp can wake this thread out of its wait.
		monitorThread = Thread.currentThread();
		
		while (!monitorDone) {
			try {
				synchronized (this) {
					// wait releases the instance lock for up to 500 ms so other calls can proceed;
					// an interrupt ends it early and the catch below returns to the monitorDone
					// check.
					wait(500L);
					
					for ( Thread thread : threadMap.keySet() ) {
						ThreadMonitorInfo threadInfo = threadMap.get(thread);
						
						// Deadline example: with timeout 3000, a start at time 1000 and 200 ms of
						// recorded creation time, the thread is interrupted on the first poll
						// after time 4200.
						if ( threadInfo.hasTimeout && System.currentTimeMillis() > threadInfo.endTime + m_timetakenToCreateProcess ) {
							if ( threadInfo.interrupted ) {
								/* the thread was already interrupted once; keep sending the interrupt
								 * on every poll in case the earlier one was not handled */
								thread.interrupt();
							} else {
								thread.interrupt();
								threadInfo.interrupted = true;
							}
						}
					}
					
					for( Iterator <ProcessMonitorInfo> iterator = processList.iterator(); iterator.hasNext(); ) {
						ProcessMonitorInfo processInfo = iterator.next();
						
						// Expired owners are ended and removed through the iterator, which avoids
						// a concurrent modification error.
						if ( processInfo.hasTimeout && System.currentTimeMillis() > processInfo.endTime ) {
							processInfo.owner.endProcess();
							iterator.remove();
						}
					}
				}
			} catch (InterruptedException e) {
			}
		}
	}
	
	private synchronized void endProcesses() {
		for( Iterator <ProcessMonitorInfo> iterator = processList.iterator(); iterator.hasNext(); ) {
			iterator.next().owner.endProcess();
			iterator.remove();
		}
	}
	
	/**
	 * Hands out the most recently added owner, whether or not it was stored with credentials.
	 */
	private synchronized ProcessOwner getProcessOwnerImp() {
		if ( processList.size() == 0 )
			return null;
		int i = processList.size()-1;
		ProcessMonitorInfo processInfo = processList.get(i);
		processList.remove(i);
		return processInfo.owner;
	}
	
	/**
	 * Scans from newest to oldest and skips entries stored without credentials; a stored null
	 * password matches any password for the same username. username must be non-null, and password
	 * must be non-null whenever a stored password is compared.
	 */
	private synchronized ProcessOwner getProcessOwnerImp(String username, String password) {
		if ( processList.size() == 0 )
			return null;
		for ( int i = processList.size()-1; i>=0; --i ) {
			ProcessMonitorInfo processInfo = processList.get(i);
			
			if (! processInfo.hasCredentials )
				continue;
			
			if ( username.equals(processInfo.username) ) {
				if ( null == processInfo.password ) {
					processList.remove(i);
					return processInfo.owner;
				}
				
				if ( password.equals(processInfo.password) ) {
					processList.remove(i);
					return processInfo.owner;
				}
			}
		}
		
		return null;
	}
	
	static public synchronized ProcessOwner getProcessOwner() {
		if ( monitor == null )
			return null;
		
		return monitor.getProcessOwnerImp();
	}
	
	static public synchronized ProcessOwner getProcessOwner(String username, String password) {
		if ( monitor == null )
			return null;
		
		return monitor.getProcessOwnerImp(username,password);
	}
	
	private synchronized void addProcessOwnerImp(ProcessOwner owner) {
		processList.add(new ProcessMonitorInfo(owner, processTimeout));
	}
	
	private synchronized void addProcessOwnerImp(ProcessOwner owner, String username, String password) {
		processList.add(new ProcessMonitorInfo(owner, processTimeout, username, password));
	}
	
	static public synchronized void addProcessOwner(ProcessOwner owner) {
		if ( monitor == null )
			return;
		
		monitor.addProcessOwnerImp(owner);
	}
	
	static public synchronized void addProcessOwner(ProcessOwner owner, String username, String password) {
		if ( monitor == null )
			return;
		
		monitor.addProcessOwnerImp(owner, username, password);
	}
	
	/**
	 * Throws if this thread already has an open request, so every beforeProcess must be paired
	 * with an afterProcess.
	 */
	private synchronized void beforeProcessImp( long timeout ) {
		Thread thread = Thread.currentThread();
		
		if ( threadMap.containsKey(thread) ) {
			throw new RuntimeException("Thread monitor saw a request start before other request was finished in the same thread");
		}
		
		ThreadMonitorInfo threadInfo = new ThreadMonitorInfo( timeout );
		threadMap.put(thread,threadInfo);
	}
	
	static public synchronized void beforeProcess(long timeout) {
		if ( monitor == null )
			return;
		
		monitor.beforeProcessImp(timeout);
	}
	
	private synchronized boolean afterProcessImp() {
		Thread thread = Thread.currentThread();
		ThreadMonitorInfo threadInfo = threadMap.get(thread);
		
		if ( threadInfo == null ) {
			throw new RuntimeException("Thread monitor saw a request finish but it had no information about the request");
		}
		
		// Clears any pending interrupt from the monitor so it does not leak into the thread's
		// later work; the result is reported through threadInfo.interrupted instead.
		Thread.interrupted(); // reset the interrupted flag
		threadMap.remove(thread);
		return threadInfo.interrupted;
	}
	
	/*
	 * afterProcess returns true if the thread was interrupted, so calling this function serves
	 * two purposes, one is to tell the monitor that the request has finished, the other is
	 * to find out whether it was interrupted.
	 */
	static public synchronized boolean afterProcess() {
		// Having no monitor is reported as though the request had been interrupted.
		if ( monitor == null )
			return true;
		
		/* if the monitor doesn't exist, true is returned above. */
		
		return monitor.afterProcessImp();
	}

}
