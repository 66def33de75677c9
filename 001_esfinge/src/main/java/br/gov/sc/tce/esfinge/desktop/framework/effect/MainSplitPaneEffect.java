package br.gov.sc.tce.esfinge.desktop.framework.effect;

/**
 * Efeito que desliza o divisor da janela (mostra ou esconde a lista), para rodar numa thread.
 */
public class MainSplitPaneEffect implements Runnable
{
	private MoveObject moveObject = null;

	public MainSplitPaneEffect(MoveObject moveObject)
	{
		this.moveObject = moveObject;
	}

	public void run()
	{
		// move() sleeps between steps, so running this on the event thread would freeze the screen
		// until the slide ends.
		this.moveObject.move();
	}
}
