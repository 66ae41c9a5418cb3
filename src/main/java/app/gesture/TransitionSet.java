/*
 * Composite transition that holds child transitions and fans most calls out to them: targets,
 * pauses, captured values, timing and shared settings. Settings applied to the set are recorded as
 * bits in flags and reapplied by addTransition, so children added later still inherit them. start
 * either launches all children at once or, in sequential mode, starts only the first and chains
 * each later child through a SequentialListener on its predecessor; every child also gets one
 * shared TransitionSetListener.
 */
package app.gesture;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Listener2
{
	/**
	 * start stores the child count here before launching any child.
	 */
	public int childCount;
	public ArrayList<Listener2> transitions = new ArrayList<>();
	/**
	 * True runs children in parallel, false one after another; changed through setOrdering.
	 */
	public boolean playTogether = true;

    public boolean started = false;

    // Bits: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback set on this set
    public int flags = 0;

    /**
     * Kept here so addTransition can hand it to children added after setPropagation.
     */
    private PropagationRule propagationRule;

	public TransitionSet()
	{
	}

	@Override
	public void pauseView(View paramView)
	{
		// The set pauses itself first, then each child in list order.
		super.pauseView(paramView);
		int count = transitions.size();
	    int index = 0;
		while (index < count)
		{
			((Listener2)transitions.get(index)).pauseView(paramView);
		    index++;
		}
	}

	@Override
	public void captureStartValues(CapturedValues values)
	{
		// Children see the view only if the set itself accepts it; each accepting child captures
		// values and is recorded in targetedTransitions.
		if (isValidTarget(values.view))
		{
			Iterator localIterator = transitions.iterator();
			do
			{
				if(!localIterator.hasNext())
					break;
				Listener2 transition = (Listener2)localIterator.next();
				if(transition.isValidTarget(values.view))
				{
					transition.captureStartValues(values);
					values.targetedTransitions.add(transition);
				}				
			} while(true);
		}
	}

	@Override
	public Listener2 clone()
	{
		TransitionSet copy = (TransitionSet)super.clone();
		// The copy gets its own list of cloned children, added through addTransition so each
		// clone's parent is the copy and flagged settings are reapplied.
		copy.transitions = new ArrayList<>();
		int size = transitions.size();
		for (int k = 0; k < size; ++k)
			copy.addTransition((Listener2)this.transitions.get(k).clone());
		return copy;
	}

	public TransitionSet setOrdering(int paramInt)
	{
		// 0 selects parallel play, 1 sequential; any other value, such as 2, throws
		// AndroidRuntimeException.
		switch (paramInt)
		{
			default:
				throw new AndroidRuntimeException(StringBuilders.concat("Invalid parameter for TransitionSet ordering: ", paramInt));
			case 0:
				playTogether = true;
				break;
			case 1:
				playTogether = false;
		}
		return this;
	}

	@Override
	public Listener2 setDuration(long paramLong)
	{
		// Stored without touching the children; createAnimators applies it to them later.
		duration = paramLong;
		return this;
	}

	@Override
	public Listener2 setEventListener(IconEventListener listener)
	{
		super.setEventListener(listener);
		return this;
	}

	@Override
	public void captureEndValues(CapturedValues values)
	{
		// End values go only to children that accept the view, as with start values.
		if (!isValidTarget(values.view))
			return;
		Iterator iterator = transitions.iterator();
		do
		{
			if (!iterator.hasNext())
				return;
			Listener2 transition = (Listener2)iterator.next();
			if (transition.isValidTarget(values.view))
			{
				transition.captureEndValues(values);
				values.targetedTransitions.add(transition);
			}
		} while (true);
	}

	@Override
	public Listener2 removeTarget(View paramView)
	{
	    // Each child drops the view first, then the set removes it from its own targets.
	    int index = 0;
		while (true)
		{
		    if (index >= this.transitions.size())
		    {
			    targets.remove(paramView);
			    return this;
			}
		    ((Listener2) this.transitions.get(index)).removeTarget(paramView);
			++index;
		}
	}

	@Override
	public void start()
	{
		// An empty set still reports a full lifecycle, start then end, immediately.
		if (transitions.isEmpty()) 
		{
			onStart();
			onEnd();
			return;
		}
		TransitionSetListener setListener = new TransitionSetListener(this);
		for (Listener2 transition : transitions)
			 transition.addListener(setListener);
		
		// childCount is set after the listeners are attached but before any child is started.
		childCount = transitions.size();

		if (!playTogether) 
		{
			// Example with children A, B, C: A gets a listener for B and B one for C, so only A is
			// started here.
			for (int i = 1; i < transitions.size(); ++i) 
			{
				Listener2 previous = (Listener2) transitions.get(i - 1);
				Listener2 current = (Listener2) transitions.get(i);
				previous.addListener(new SequentialListener(this, current));
			}
			Listener2 first = (Listener2) this.transitions.get(0);
			if (first != null)
				first.start();
		} 
		else {
			for (Listener2 transition : transitions)
				transition.start();
		}
	}

	public TransitionSet addTransition(Listener2 transition)
	{
		transitions.add(transition);
		transition.parent = this;
		
		long delay = startDelay;
		
		// A negative start delay on the set leaves the new child's own delay alone.
		if (delay >= 0L)
			transition.setStartDelay(delay);
		
		// Each flag bit reapplies a setting made on the set before this child was added.
		if ((flags & 1) != 0)
			transition.setInterpolator(interpolator);
		
		if ((flags & 2) != 0)
			transition.setPropagation(propagationRule);

		if ((flags & 0x4) != 0)
			transition.setPathMotion(pathMotion);
		
		if ((flags & 0x8) != 0)
			transition.setEpicenterCallback(epicenterCallback);

		return this;
	}

	public Listener2 getTransitionAt(int paramInt)
	{
		// Out-of-range indexes return null instead of throwing.
		if ((paramInt < 0) || (paramInt >= this.transitions.size()))
			return null;
		return (Listener2) this.transitions.get(paramInt);
	}

	@Override
	public Listener2 setStartDelay(long paramLong)
	{
		startDelay = paramLong;
		int count;
		// Children inherit the delay only when it is zero or more; a negative value is stored on
		// the set alone.
		if (startDelay >= 0)
		{
			count = transitions.size();
			int index = 0;
			while (index < count)
			{
				((Listener2)transitions.get(index)).setStartDelay(paramLong);
				index++;
			}
		}
		return this;
	}

	@Override
	public Listener2 setInterpolator(TimeInterpolator paramTimeInterpolator)
	{
		// Flag bit 1 lets addTransition pass this interpolator to later children.
		flags |= 1;
		int count;
		if (transitions != null)
		{
			count = transitions.size();
			int index = 0;
			while (index < count)
			{
				((Listener2)transitions.get(index)).setInterpolator(paramTimeInterpolator);
				index++;
			}
		}
		interpolator = paramTimeInterpolator;
		return this;
	}

	@Override
	public Listener2 addTarget(View paramView)
	{
	    int index = 0;
		while (true)
		{
		    if (index >= this.transitions.size())
		    {
			    this.targets.add(paramView);
			    return this;
		    }
		    ((Listener2) this.transitions.get(index)).addTarget(paramView);
			++index;
		}
	}

	@Override
	public Listener2 addListener(IconEventListener listener)
	{
		super.addListener(listener);
		return this;
	}

	@Override
	public String toStringWithIndent(String paramString)
	{
		String result = super.toStringWithIndent(paramString);
	    int index = 0;
		// Each child follows on its own line, indented two more spaces, so nested sets indent
		// deeper per level.
		while (index < this.transitions.size())
		{
			result = StringBuilders.newBuilder(result, "\n")
					.append(((Listener2) this.transitions.get(index)).toStringWithIndent(paramString + "  "))
					.toString();
		    ++index;
		}
		return result;
	}

	@Override
	public void createAnimators(ViewGroup paramViewGroup, CapturedValuesMap startValues, CapturedValuesMap endValues, ArrayList<CapturedValues> paramArrayList, ArrayList<CapturedValues> paramArrayList2)
	{
		long totalDuration = duration;
		
		for (int i = 0; i < transitions.size(); ++i) {
			Listener2 transition = (Listener2)transitions.get(i);

			// Only in parallel mode, or for the first child in sequential mode, a positive set
			// duration is added: a child of 200 in a set of 300 becomes 500, a child of 0 becomes
			// 300.
			if ((totalDuration > 0L) && ((this.playTogether) || (i == 0))) {
				long duration = transition.duration;
				if (duration > 0L) {
					transition.setDuration(duration + totalDuration);
				}
				else {
					transition.setDuration(totalDuration);
				}
				
			}
			transition.createAnimators(paramViewGroup, startValues, endValues, paramArrayList, paramArrayList2);
		}
	}

	@Override
	public void setPathMotion(MotionPath motion)
	{
		// A null motion falls back to the default path motion for the set's own field.
		pathMotion = motion == null ? DEFAULT_PATH_MOTION : motion;
		flags |= 4;
		int index = 0;
		while (true)
		{
			if (index >= this.transitions.size())
				return;
			((Listener2) this.transitions.get(index)).setPathMotion(motion);
		    ++index;
		}
	}

	@Override
	public void setPropagation(PropagationRule propagation)
	{
		super.setPropagation(propagation);
		// Besides the superclass call, a private copy is kept for addTransition to forward.
		propagationRule = propagation;
		flags |= 2;
		int count = transitions.size();
		int index = 0;
		while (index < count)
		{
			((Listener2)transitions.get(index)).setPropagation(propagation);
			index++;
		}
	}

	@Override
	public void setEpicenterCallback(EpicenterProvider callback)
	{
		epicenterCallback = callback;
		flags |= 8;
		int count = this.transitions.size();
		int index = 0;
		while (index < count)
		{
			((Listener2)this.transitions.get(index)).setEpicenterCallback(callback);
			index++;
		}
	}

	@Override
	public void captureValues(CapturedValues values)
	{
		// Same filtering as start values: only accepting children capture, and each is recorded.
		if (isValidTarget(values.view))
		{
			Iterator localIterator = transitions.iterator();
			do
			{
				if(!localIterator.hasNext())
					break;
				Listener2 transition = (Listener2)localIterator.next();
				if(transition.isValidTarget(values.view))
				{
					transition.captureValues(values);
					values.targetedTransitions.add(transition);
				}				
			} while(true);
		}
	}

	@Override
	public void resumeView(View paramView)
	{
		super.resumeView(paramView);
		int count = this.transitions.size();
	    int i = 0;
		while (i < count)
		{
			((Listener2)this.transitions.get(i)).resumeView(paramView);
		    i++;
		}
	}
}
