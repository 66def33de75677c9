package br.gov.sc.tce.esfinge.desktop.framework.exception;

/**
 * Nenhuma janela com o nome pedido está aberta na área de trabalho.
 */
public class FrameNotFoundException extends Exception
{
	public FrameNotFoundException(String nomeFrame)
	{
		// The message is the window name that was looked up.
		super(nomeFrame);
	}
}
