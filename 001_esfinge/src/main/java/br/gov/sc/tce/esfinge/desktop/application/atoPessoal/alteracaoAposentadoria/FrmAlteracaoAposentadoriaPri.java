package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.PnlAposentadoriaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao.PnlPensaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Main retirement-change window; its table methods are called by the edit window to keep the list
 * in step after each insert, update or delete.
 */
public class FrmAlteracaoAposentadoriaPri extends FrmGeneric
{
    /**
     * Construtor.
     */
    public FrmAlteracaoAposentadoriaPri()
    {
		super("ALTERACAO_APOSENTADORIA_PRI", "FrmAlteracaoAposentadoriaPri");
    }

    /**
     * Metodo para adicionar options buttons.
     */
    public void loadAdditionalButtons()
    {
    }

    /**
     * Metodo para retornar um objeto do tipo panel.
     *
     * @return pnlInner.
     */
    protected PnlInner loadPnlInner()
    {
    	// Reuses the retirement panel with 1L; every cast below to PnlAposentadoriaPri depends on
    	// this panel type.
    	return new PnlAposentadoriaPri(this, 1L);
    }

    /**
     * Metodo para definir se ao utilizar de heranca, fazer override neste metodo
     * nao sera preciso implementar a parte de visual (barra de navegacao,options
     * button, etc).
     */
    public void postInitialize()
    {
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
    }


    /**
     * Insere uma pensao por morte na tabela do painel.
     */
    public void insereObjTablePensao(PensaoMorte pensaoMorte)
    {
        ((PnlPensaoPri)this.getPnlInner()).getJtblPensaoPorMorte().insertObject(pensaoMorte);

    }

    /**
     * Insere um beneficiario de pensao na tabela do painel.
     */
    public void insereObjTableBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao)
    {
        ((PnlPensaoPri)this.getPnlInner()).getJtblBeneficiarioPensao().insertObject(beneficiarioPensao);

    }

	/**
	 * Troca para a tela informada.
	 */
	public void mudaTela(FrmGeneric newFrame)
	{
		// The true flag is passed straight to changeFrame on every screen switch.
		super.changeFrame(newFrame, true);
	}

    /**
     * Insere a alteracao de aposentadoria na tabela, desfaz a selecao da linha
     * e desativa os campos dependentes.
     */
    public void insereObjTableAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria)
    {
        ((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().insertObject(alteracaoAposentadoria);

        ((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().removeRowSelectionInterval(((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().getSelectedRow(),((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().getSelectedRow());
        ((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdAposentadoria().setText("");

		((PnlAposentadoriaPri)this.getPnlInner()).desativaCampos();
    }

    /**
     * Atualiza a linha selecionada; sem selecao, recarrega a tabela.
     */
    public void atualizaObjTableAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria)
    {
        // With no row selected there is nothing to update in place, so the whole table is reloaded
        // from the source instead.
        if (((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().getSelectionModel().isSelectionEmpty())
        {
            ((PnlAposentadoriaPri)this.getPnlInner()).populaTblAlteracaoAposentadoria();
            ((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdAposentadoria().setText("");
        }
        else ((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().updateObjectSelected(alteracaoAposentadoria);
    }

    /**
     * Remove a linha selecionada; sem selecao, recarrega a tabela.
     */
    public void excluiObjTableAlteracaoAposentadoria()
    {
        // Same rule as the update: without a selection the removed row cannot be located, so the
        // table is reloaded.
        if (((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().getSelectionModel().isSelectionEmpty())
        {
            ((PnlAposentadoriaPri)this.getPnlInner()).populaTblAlteracaoAposentadoria();
        }
        else
        {
            ((PnlAposentadoriaPri)this.getPnlInner()).getJtblAlteracaoAposentadoria().removeObjectSelected();
        }
        ((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdAposentadoria().setText("");

		((PnlAposentadoriaPri)this.getPnlInner()).desativaCampos();
    }

	/**
	 * Insere o tempo de servico na tabela e seleciona a nova linha.
	 */
	public void insereObjTableTempoServico(TempoServico tempoServico)
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblTempoServico().insertObject(tempoServico);

		((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdTempoServico().setText(tempoServico.getAtoPessoal().getNumeroAto());

		// The new object is expected to be the last row; for 5 rows after the insert, index 4 is
		// selected. An empty table would give -1.
		int numRows = ((PnlAposentadoriaPri)this.getPnlInner()).getJtblTempoServico().getRowCount()-1;
 		((PnlAposentadoriaPri)this.getPnlInner()).getJtblTempoServico().getSelectionModel().setSelectionInterval(numRows, numRows);
	}

	/**
	 * Atualiza o tempo de servico selecionado.
	 */
	public void alteraObjTableTempoServico(TempoServico tempoServico)
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblTempoServico().updateObjectSelected(tempoServico);
	}

	/**
	 * Remove o tempo de servico selecionado.
	 */
	public void removeObjTableTempoServico()
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblTempoServico().removeObjectSelected();
		((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdTempoServico().setText("");
	}

	/**
	 * Insere os proventos na tabela e seleciona a nova linha.
	 */
	public void insereObjTableProventos(Proventos proventos)
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblProventos().insertObject(proventos);

		((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdProventos().setText(proventos.getAtoPessoal().getNumeroAto());

		// Same rule as for service time: the last row index is selected, e.g. 3 rows gives index
		// 2.
		int numRows = ((PnlAposentadoriaPri)this.getPnlInner()).getJtblProventos().getRowCount()-1;
 		((PnlAposentadoriaPri)this.getPnlInner()).getJtblProventos().getSelectionModel().setSelectionInterval(numRows, numRows);
	}

	/**
	 * Atualiza os proventos selecionados.
	 */
	public void alteraObjTableProventos(Proventos proventos)
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblProventos().updateObjectSelected(proventos);
	}

	/**
	 * Remove os proventos selecionados.
	 */
	public void removeObjTableProventos()
	{
		((PnlAposentadoriaPri)this.getPnlInner()).getJtblProventos().removeObjectSelected();
		((PnlAposentadoriaPri)this.getPnlInner()).getJtxtIdProventos().setText("");
	}
}
