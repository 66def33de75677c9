package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.ente.Ente;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Painel (formulário) de uma FrmGeneric. As ações e os parâmetros vão pela janela dona.
 */
public abstract class PnlInner extends JPanel
{
	/** Cor do rótulo de um campo com erro. */
	public static final Color COR_ERRO = Color.RED;

	private FrmGeneric frmGeneric = null;

	protected ListRequiredActionListener listRequiredActionListener = null;

	public PnlInner(FrmGeneric frmGeneric)
	{
		super();
		// When the panel is created from loadPnlInner, the frame's button panel does not exist
		// yet. Button setters called from the panel's constructor would fail; they belong in
		// postInitialize.
		this.frmGeneric = frmGeneric;
	}

	/**
	 * Chamado quando a janela é mostrada, antes do postInitialize() da janela.
	 */
	public abstract void postInitialize();

	public abstract void enableComponents(boolean enable);

	public abstract void editableComponents(boolean editable);

	/**
	 * Botões padrão que a janela deve criar; nulo, nenhum.
	 */
	public abstract GenericPnlInit getPnlInnerInit();

	public abstract void clearFields();

	/**
	 * Linha escolhida na lista aberta pelo botão de lista cujo action command é command.
	 */
	public abstract void recieveObjectFromTable(IListTableObject listTableObject, String command);

	/**
	 * A escolha da lista aberta por command foi desfeita.
	 */
	public abstract void deselectObjectFromTable(String command);

	public FrmGeneric getFrmGeneric()
	{
		return this.frmGeneric;
	}

	public void addParameter(String key, Object value)
	{
		this.frmGeneric.addParameter(key, value);
	}

	public RetornoOK executeAction(String action) throws SfingeScreenException
	{
		return this.frmGeneric.executeAction(action);
	}

	/**
	 * Ouvinte dos botões de lista do painel, com as larguras das colunas da lista da ação.
	 */
	protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize)
	{
		// All list buttons of the panel share one listener, and each call adds the column widths
		// for its own action.
		getListRequiredActionListener().addColumnSize(action, columnSize);
		return this.listRequiredActionListener;
	}

	protected ListRequiredActionListener getListRequiredActionListener()
	{
		if (this.listRequiredActionListener == null)
		{
			this.listRequiredActionListener = new ListRequiredActionListener(this);
		}
		return this.listRequiredActionListener;
	}

	public void setIncluirEnable(boolean enabled)
	{
		this.frmGeneric.setIncluirEnable(enabled);
	}

	public void setAlterarEnable(boolean enabled)
	{
		this.frmGeneric.setAlterarEnable(enabled);
	}

	public void setRemoverEnable(boolean enabled)
	{
		this.frmGeneric.setRemoverEnable(enabled);
	}

	public void setCancelarEnable(boolean enabled)
	{
		this.frmGeneric.setCancelarEnable(enabled);
	}

	public void setNovaEnable(boolean enabled)
	{
		this.frmGeneric.setNovaEnable(enabled);
	}

	public JButton getAdditionalButton(String command)
	{
		return this.frmGeneric.getAdditionalButton(command);
	}

	public FrmGeneric getFrameFromDesktop(String name) throws FrameNotFoundException
	{
		return this.frmGeneric.getFrameFromDesktop(name);
	}

	public void showErrorDialog(long code)
	{
		this.frmGeneric.showErrorDialog(code);
	}

	public void showErrorDialog(long code, String[] params)
	{
		this.frmGeneric.showErrorDialog(code, params);
	}

	/**
	 * Rótulo de campo obrigatório (negrito) ou não; volta à cor normal.
	 */
	public void setRequiredLabel(JLabel label, boolean required)
	{
		// deriveFont with only a style keeps the font family and size. Resetting the colour also
		// clears an error mark.
		label.setFont(label.getFont().deriveFont(required ? Font.BOLD : Font.PLAIN));
		// A fresh JLabel supplies the look and feel's default label colour.
		label.setForeground(new JLabel().getForeground());
	}

	/**
	 * Marca o rótulo do campo com erro.
	 */
	public void setLabelError(JLabel label)
	{
		label.setForeground(COR_ERRO);
	}

	/* ---------------------------------------------------------------- sessão */

	public ICompetencia getCompetenciaLiberada()
	{
		// Everything in this section assumes a running application with a session. It reads the
		// session again on each call, so it follows any change to it.
		return MainClass.appMain.competencia;
	}

	private int getAnoCompetencia()
	{
		// For year 2009, is2005 is false, isMaiorIgual2006 through isMaiorIgual2009 are true, and
		// isMaiorIgual2010 onward are false.
		return getCompetenciaLiberada().getAnoCompetencia();
	}

	public boolean is2005()
	{
		return getAnoCompetencia() == 2005;
	}

	public boolean isMaiorIgual2006()
	{
		return getAnoCompetencia() >= 2006;
	}

	public boolean isMaiorIgual2007()
	{
		return getAnoCompetencia() >= 2007;
	}

	public boolean isMaiorIgual2008()
	{
		return getAnoCompetencia() >= 2008;
	}

	public boolean isMaiorIgual2009()
	{
		return getAnoCompetencia() >= 2009;
	}

	public boolean isMaiorIgual2010()
	{
		return getAnoCompetencia() >= 2010;
	}

	public boolean isMaiorIgual2011()
	{
		return getAnoCompetencia() >= 2011;
	}

	public boolean isMaiorIgual2012()
	{
		return getAnoCompetencia() >= 2012;
	}

	public IUnidadeGestora getUnidadeGestoraLogado()
	{
		return MainClass.appMain.getUnidadeGestora();
	}

	public int getUnidadeGestoraIdentificadorLogado()
	{
		return getUnidadeGestoraLogado().getIdentificador();
	}

	public Ente getEnteLogado()
	{
		return getUnidadeGestoraLogado().getEnte();
	}

	public TipoEsfera getTipoEsferaLogado()
	{
		return getEnteLogado().getTipoEsfera();
	}

	public boolean isEsferaMunicipal()
	{
		return getTipoEsferaLogado().getTipoEsfera() == 2;
	}

	public boolean isEsferaEstadual()
	{
		return getTipoEsferaLogado().getTipoEsfera() == 1;
	}

	/**
	 * Unidade estadual que não representa o poder ou órgão (unidade de um módulo).
	 */
	public boolean isUGEstadualModular()
	{
		// This is always false outside the state sphere; only there does the unit type decide.
		return isEsferaEstadual() && !getUnidadeGestoraLogado().getTipoUnidade().getIndicativoRepresentantePoderOrgao();
	}
}
