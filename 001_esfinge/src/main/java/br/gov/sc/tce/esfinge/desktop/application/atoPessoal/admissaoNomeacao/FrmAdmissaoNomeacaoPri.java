package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Main admissão por nomeação list window. The cadastro form calls the methods below to keep its
 * table in step after insert, update or delete.
 */
public class FrmAdmissaoNomeacaoPri extends FrmGeneric 
{


	/**
	 * Construtor
	 */
	public FrmAdmissaoNomeacaoPri()
	{
	    super("ADMISSAO_POR_NOMEACAO", "FrmAdmissaoNomeacaoPri");
	}
	
	/**
	 * Carrega botões adicionais no formulário
	 */
	public void loadAdditionalButtons()
	{
	}	


	/**
	 * Retorna o objeto pnlInner
	 * @return objeto pnlInner
	 */
	protected PnlInner loadPnlInner()
	{
		return new PnlAdmissaoNomeacaoPri(this);
	}
	

	/**
	 * Método chamado por FrmGeneric após a construção do objeto e sua configuração.
	 * Aqui se tem acesso a todos os componentes e dados.
	 */
	public void postInitialize()
	{
	}
	
	/**
	 * Ação executada ao forçar o link entre o componente e o formulário.
	 * @param arg0
	 */
	public void actionPerformed(ActionEvent arg0) 
	{
	}

	/**
	 * Clears the selection row returned by getSelectedRow after the insert, along with the id
	 * field.
	 */
	public void insereObjTableAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao) {
	
		((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().insertObject(admissaoNomeacao);
		((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().removeRowSelectionInterval(((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().getSelectedRow(), ((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().getSelectedRow());
		((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtxtIdAdmissaoNomeacao().setText("");
	}

	/**
	 * With no row selected there is no row to update in place, so the whole table is reloaded from
	 * the panel.
	 */
	public void atualizaObjTableAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao) {
		if (((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().getSelectionModel().isSelectionEmpty()){
			((PnlAdmissaoNomeacaoPri)getPnlInner()).populaTblAdmissaoNomeacao();
			((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtxtIdAdmissaoNomeacao().setText("");
		}else{
			((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().updateObjectSelected(admissaoNomeacao);
		}
		
	}

	/**
	 * As with update: with no selection the table is reloaded, otherwise only the selected row is
	 * removed.
	 */
	public void excluiObjTableAdmissaoNomeacao() {
		if (((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().getSelectionModel().isSelectionEmpty()){
			((PnlAdmissaoNomeacaoPri)getPnlInner()).populaTblAdmissaoNomeacao();
		}else{
			((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtblAdmissaoNomeacao().removeObjectSelected();
		}
		((PnlAdmissaoNomeacaoPri)getPnlInner()).getJtxtIdAdmissaoNomeacao().setText("");
	}

    /**
     * Chama a mudança de tela
     * @param newFrame
     */
    public void mudaTela(FrmGeneric newFrame)
    {
        super.changeFrame(newFrame, true);
    }		

}
