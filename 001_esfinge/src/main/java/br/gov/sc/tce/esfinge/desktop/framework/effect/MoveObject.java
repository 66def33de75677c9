package br.gov.sc.tce.esfinge.desktop.framework.effect;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Move o divisor de um JSplitPane até a posição final, aos poucos.
 */
public class MoveObject
{
	/** Pixels de cada passo. */
	private static final int PASSO = 12;

	private JSplitPane splitPane = null;

	private int pausa = 0;

	private int posicaoFinal = 0;

	/**
	 * @param pausa milissegundos entre um passo e o seguinte
	 * @param posicaoFinal posição final do divisor
	 */
	public MoveObject(JSplitPane splitPane, int pausa, int posicaoFinal)
	{
		this.splitPane = splitPane;
		this.pausa = pausa;
		this.posicaoFinal = posicaoFinal;
	}

	public void move()
	{
		if (this.splitPane == null)
		{
			return;
		}
		// Moves in steps of PASSO, clamped so the last step lands exactly on the target. Going
		// from 0 to 30 gives 12, 24, 30.
		int posicao = this.splitPane.getDividerLocation();
		while (posicao != this.posicaoFinal)
		{
			if (posicao < this.posicaoFinal)
			{
				posicao = Math.min(posicao + PASSO, this.posicaoFinal);
			}
			else
			{
				posicao = Math.max(posicao - PASSO, this.posicaoFinal);
			}
			setPosicao(posicao);
			try
			{
				Thread.sleep(this.pausa);
			}
			catch (InterruptedException e)
			{
				// When interrupted, jump straight to the target so the divider is never left
				// partway.
				setPosicao(this.posicaoFinal);
				return;
			}
		}
	}

	private void setPosicao(final int posicao)
	{
		Runnable acao = new Runnable()
		{
			public void run()
			{
				splitPane.setDividerLocation(posicao);
			}
		};
		// On the event thread the step is applied directly, because invokeAndWait cannot be called
		// from that thread.
		if (SwingUtilities.isEventDispatchThread())
		{
			acao.run();
			return;
		}
		try
		{
			// Off the event thread, each step waits until Swing applies it, so steps do not pile
			// up in the queue ahead of the pause.
			SwingUtilities.invokeAndWait(acao);
		}
		catch (InterruptedException e)
		{
			// This restores the interrupt flag, so the loop's next sleep throws at once and move()
			// jumps to the target.
			Thread.currentThread().interrupt();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}
}
