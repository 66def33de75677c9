/*
 * Main window for the licitação feature: it hosts a PnlLicitacaoPri and offers public methods that
 * keep the panel's four tables (licitações, itens, participantes and cotações) in step after a
 * record is saved or removed elsewhere. Every method casts getPnlInner() to PnlLicitacaoPri, so
 * loadPnlInner must keep returning that type. Each insert method adds the object as a new row,
 * clears the row selection and clears the matching id field. Update and remove methods change the
 * selected row, but if no row is selected they reload the whole table instead. Control arrives
 * only through these method calls, because actionPerformed does nothing.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Formulário principal para a funcionalidade Licitação
 */
public class FrmLicitacaoPri extends FrmGeneric
{
    /**
     * Passes the menu key and the frame name to FrmGeneric; the name is the class name, the same
     * kind of string the member form passes to getFrameFromDesktop to find FrmComissaoPri.
     */
    public FrmLicitacaoPri()
    {
        super("MENU_LICITACAO", "FrmLicitacaoPri");
    }

    /**
     * Método que inicializa botões específicos
     */
    public void loadAdditionalButtons()
    {

    }

    /**
     * Método que carrega o PnlInner de acordo com o formulário
     */
    protected PnlInner loadPnlInner()
    {
        // Builds the inner panel that every table method below casts back to PnlLicitacaoPri;
        // returning another PnlInner type would make those casts throw ClassCastException.
        return new PnlLicitacaoPri(this);
    }

    /**
     * Needs no setup after initialization, because the tables are filled by the panel itself and
     * changed later through the methods below.
     */
    public void postInitialize()
    {

    }

    /**
     * Ignores every action event; this window changes its tables only when other code calls its
     * public methods.
     */
    public void actionPerformed(ActionEvent e)
    {

    }

    /**
     * Adiciona o Objeto informado na tabela
     * 
     * @param processoLicitatorio
     *            Objeto que deverá ser adionado na tabela
     */
    public void insereObjTableLicitacao(ProcessoLicitatorio processoLicitatorio)
    {
        ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().insertObject(processoLicitatorio);
        ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().removeRowSelectionInterval(
                ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().getSelectedRow(),
                ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().getSelectedRow());
        ((PnlLicitacaoPri) getPnlInner()).desativaCampos();
        ((PnlLicitacaoPri) getPnlInner()).jtxtIdLicitacoes.setText("");
    }

    /**
     * Atualiza o objeto selecionado
     * 
     * @param processoLicitatorio
     *            Objeto que substituirá o selecionado na tabela
     */
    public void atualizaObjTableLicitacao(ProcessoLicitatorio processoLicitatorio)
    {
        // With no selection, the row the object should replace is unknown, so populaTblLicitacoes
        // rebuilds the table and the fields are deactivated and the id cleared. With a selection,
        // the row is replaced in place and the id field shows the processo number, so the field
        // matches the row that stays selected.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().getSelectionModel().isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblLicitacoes();
            ((PnlLicitacaoPri) getPnlInner()).desativaCampos();
            ((PnlLicitacaoPri) getPnlInner()).jtxtIdLicitacoes.setText("");
        }
        else
        {
            ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().updateObjectSelected(processoLicitatorio);
            ((PnlLicitacaoPri) getPnlInner()).jtxtIdLicitacoes
                                                .setText(processoLicitatorio.getNumeroProcessoLicitatorio());
        }
    }

    /**
     * Remove o objeto selecionado
     */
    public void removeObjTableLicitacao()
    {
        // With no selection the table is reloaded; otherwise only the selected row is dropped.
        // Either way the id field is cleared and the fields are deactivated, because after a
        // removal no record is shown.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().getSelectionModel().isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblLicitacoes();
        }
        else
        {
            ((PnlLicitacaoPri) getPnlInner()).getJtblLicitacoes().removeObjectSelected();
        }
        ((PnlLicitacaoPri) getPnlInner()).jtxtIdLicitacoes.setText("");
        ((PnlLicitacaoPri) getPnlInner()).desativaCampos();
    }

    /**
     * Adiciona um objeto item de licitação na tabela
     * 
     * @param itemLicitacao
     *            Objeto a ser adicionado
     */
    public void insertObjTableItemLicitacao(ItemLicitacao itemLicitacao)
    {
        ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().insertObject(itemLicitacao);
        ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().removeRowSelectionInterval(
                ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().getSelectedRow(),
                ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().getSelectedRow());
        ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdItensLicitacoes().setText(
                "");
    }

    /**
     * Altera o objeto item de licitação selecionado
     * 
     * @param itemLicitacao
     *            Objeto que substituirá o selecionado
     */
    public void alteraObjTableItemLicitacao(ItemLicitacao itemLicitacao)
    {
        // Same choice as the licitação update, but on the selected branch only the row is
        // replaced; the fields and the items id field are left as they are.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().getSelectionModel()
                            .isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblItensLicitacoes();
            ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
            ((PnlLicitacaoPri) getPnlInner()).getJtxtIdItensLicitacoes().setText(
                   "");
        }
        else
            ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes()
                            .updateObjectSelected(itemLicitacao);
    }

    /**
     * Remove o objeto item de licitação selecionado
     */
    public void removeObjTableItemLicitacao()
    {
        ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdItensLicitacoes().setText(
                "");
        // limpaCampos(1) and the id reset run before the selection check, so they happen whether
        // the table is reloaded or only the selected row is removed.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes().getSelectionModel()
                            .isSelectionEmpty())
            ((PnlLicitacaoPri) getPnlInner()).populaTblItensLicitacoes();
        else
            ((PnlLicitacaoPri) getPnlInner()).getJtblItensLicitacoes()
                            .removeObjectSelected();
    }

    /**
     * Adiciona um objeto participante de licitação na tabela
     * 
     * @param participanteLicitacao
     *            Objeto a ser adicionado
     */
    public void insertObjTableParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao)
    {
        ((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes().insertObject(
                participanteLicitacao);
        ((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes()
                            .removeRowSelectionInterval(
                                    ((PnlLicitacaoPri) getPnlInner())
                                                        .getJtblParticipantesLicitacoes().getSelectedRow(),
                                    ((PnlLicitacaoPri) getPnlInner())
                                                        .getJtblParticipantesLicitacoes().getSelectedRow());
        ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdParticipantesLicitacoes().setText(
                "");
    }

    /**
     * Atualiza o objeto participante de licitação selecionado
     * 
     * @param participanteLicitacao
     *            Objeto que substituirá o selecionado
     */
    public void updateObjTableParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao)
    {
        // With no selection the participants table is rebuilt and its fields and id are cleared;
        // otherwise only the selected row is replaced, and the fields keep their values.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes()
                            .getSelectionModel().isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblParticipantesLicitacoes();
            ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
            ((PnlLicitacaoPri) getPnlInner()).getJtxtIdParticipantesLicitacoes().setText(
                    "");
        }
        else
            ((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes()
                            .updateObjectSelected(participanteLicitacao);
    }

    /**
     * Remove o objeto participante de licitação selecionado
     */
    public void removeObjTableParticipanteLicitacao()
    {
        ((PnlLicitacaoPri) getPnlInner()).limpaCampos(1);
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdParticipantesLicitacoes().setText(
                "");
        // The fields are cleared first, then the participants table is reloaded when nothing is
        // selected, or else the selected row is removed.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes()
                            .getSelectionModel().isSelectionEmpty())
            ((PnlLicitacaoPri) getPnlInner()).populaTblParticipantesLicitacoes();
        else
            ((PnlLicitacaoPri) getPnlInner()).getJtblParticipantesLicitacoes()
                            .removeObjectSelected();
    }

    /**
     * Remove o objeto cotação selecionado
     */
    public void removeObjTableCotacao()
    {
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdCotacao().setText("");
        // Only the cotação id field is cleared here; unlike the item and participant removals, no
        // limpaCampos call is made.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().getSelectionModel().isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblCotacao();
        }
        else
        {
            ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().removeObjectSelected();
        }
    }

    /**
     * Atualiza o objeto cotação selecionado
     * 
     * @param cotacao
     *            cotação que substituirá o selecionado
     */
    public void atualizaObjTableCotacao(Cotacao cotacao)
    {
        // After an update the cotação field is not set to an id: it shows the quoted item quantity
        // formatted by Util.formataDouble. With no selection the table is reloaded and the field
        // is emptied.
        if (((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().getSelectionModel().isSelectionEmpty())
        {
            ((PnlLicitacaoPri) getPnlInner()).populaTblCotacao();
            ((PnlLicitacaoPri) getPnlInner()).getJtxtIdCotacao().setText("");
        }
        else
        {
            ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().updateObjectSelected(cotacao);
            ((PnlLicitacaoPri) getPnlInner()).getJtxtIdCotacao().setText(
                                                                            Util.formataDouble(
                                                                                                cotacao.getQuantidadeItemCotado())

            );
        }
    }

    /**
     * Insere o objeto cotação na tabela
     * 
     * @param cotacao
     *            Objeto a ser adicionado
     */
    public void insertObjTableCotacao(Cotacao cotacao)
    {
        ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().insertObject(cotacao);
        ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().removeRowSelectionInterval(
                ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().getSelectedRow(),
                ((PnlLicitacaoPri) getPnlInner()).getJtblCotacao().getSelectedRow());
        ((PnlLicitacaoPri) getPnlInner()).getJtxtIdCotacao().setText("");
    }

    /**
     * Lets other code switch this window to another frame through FrmGeneric.
     */
    public void mudaTela(FrmGeneric newFrame)
    {
        // Delegates to FrmGeneric.changeFrame, always passing true as its second argument.
        super.changeFrame(newFrame, true);
    }
}
