package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Painel de botões da janela: os botões padrão (Nova, Incluir, Alterar, Remover, Cancelar)
 * que o GenericPnlInit do painel pede e os botões incluídos pela janela (includeButton).
 */
public class PnlGeneric extends JPanel
{
	private JButton jbtnNova = null;

	private JButton jbtnIncluir = null;

	private JButton jbtnAlterar = null;

	private JButton jbtnRemover = null;

	private JButton jbtnCancelar = null;

	private Hashtable additionalButtons = new Hashtable();

	/**
	 * @param init botões padrão; nulo, nenhum
	 * @param listener quem recebe os cliques (a janela)
	 * @param removerListener quem recebe o clique de Remover (confirma antes de remover)
	 */
	public PnlGeneric(GenericPnlInit init, ActionListener listener, ActionListener removerListener)
	{
		// The buttons line up at the right, 5 pixels apart horizontally and 3 vertically.
		super(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		if (init != null)
		{
			if (init.isNova())
			{
				// The order of creation sets the left-to-right order: Nova, Incluir, Alterar,
				// Remover, Cancelar.
				jbtnNova = criaBotao("BTN_NOVA", init.getNovaCommand(), 'N', listener);
			}
			if (init.isIncluir())
			{
				jbtnIncluir = criaBotao("BTN_INCLUIR", init.getIncluirCommand(), 'I', listener);
			}
			if (init.isAlterar())
			{
				jbtnAlterar = criaBotao("BTN_ALTERAR", init.getAlterarCommand(), 'A', listener);
			}
			if (init.isRemover())
			{
				// Only Remover goes to removerListener, so that it can confirm first.
				jbtnRemover = criaBotao("BTN_REMOVER", init.getRemoverCommand(), 'R', removerListener);
			}
			if (init.isCancelar())
			{
				jbtnCancelar = criaBotao("BTN_CANCELAR", init.getCancelarCommand(), 'C', listener);
			}
		}
	}

	private JButton criaBotao(String labelKey, String command, char mnemonic, ActionListener listener)
	{
		JButton botao = new JButton(MessagesApplication.getString(labelKey));
		botao.setActionCommand(command);
		botao.setMnemonic(mnemonic);
		botao.addActionListener(listener);
		add(botao);
		return botao;
	}

	/**
	 * Inclui um botão antes dos botões padrão. O botão nasce habilitado: as janelas o desabilitam
	 * com getAdditionalButton(..).setEnabled(false) quando a regra delas pede (FrmCadCargo), e o
	 * último argumento de includeButton não muda esse estado.
	 */
	public JButton addButton(String labelKey, String command, String tooltip, char mnemonic, ActionListener listener)
	{
		JButton botao = new JButton(MessagesApplication.getString(labelKey));
		botao.setActionCommand(command);
		botao.setToolTipText(tooltip);
		botao.setMnemonic(mnemonic);
		botao.addActionListener(listener);
		// Each extra button goes in at an index equal to the number of extras so far. Extras keep
		// their inclusion order and stay left of the standard buttons; the third extra lands at
		// index 2.
		add(botao, this.additionalButtons.size());
		// Hashtable rejects a null command. A repeated command replaces only the lookup entry, and
		// both buttons stay on the panel.
		this.additionalButtons.put(command, botao);
		return botao;
	}

	public JButton getAdditionalButton(String command)
	{
		return (JButton) this.additionalButtons.get(command);
	}

	private void setEnable(JButton botao, boolean enabled)
	{
		// A null button is one the panel never asked for, so enabling or disabling it does
		// nothing.
		if (botao != null)
		{
			botao.setEnabled(enabled);
		}
	}

	public void setNovaEnable(boolean enabled)
	{
		setEnable(jbtnNova, enabled);
	}

	public void setIncluirEnable(boolean enabled)
	{
		setEnable(jbtnIncluir, enabled);
	}

	public void setAlterarEnable(boolean enabled)
	{
		setEnable(jbtnAlterar, enabled);
	}

	public void setRemoverEnable(boolean enabled)
	{
		setEnable(jbtnRemover, enabled);
	}

	public void setCancelarEnable(boolean enabled)
	{
		setEnable(jbtnCancelar, enabled);
	}
}
