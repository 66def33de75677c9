package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario.PnlBloqueioPri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao.PnlImpugnacaoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model.ProcessoLicitatorioTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlNavegadorCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PnlProcessoLicitatorioGeneric extends JPanel {
    
    /**
     * Inner do pai deste painel  
     */
    private PnlInner pnlInner;
    
    private JPanel pnlProcessoLicitatorio = null;
    private JTableCompetencia jtblProcessoLicitatorio = null;
    private JScrollPane scrlPneTblProcessoLicitatorio = null;
    private ProcessoLicitatorioTableModel processoLicitatorioTableModel = null;
    
    /**
     * Layout para o painel deste formulário
     */
    private GridBagConstraints gbConstraints = new GridBagConstraints();
    
    private PnlNavegadorCompetencia pnlNavegadorCompetencia; 
    
    private long tipoTexto;
    /**
     * c&oacute;digo da competencia atual
     */ 
    private long competenciaAtual;
    
    /**
     * Construtor do objeto.
     * 
     * @param pnlInner
     *            Inner do pai deste painel
     * @param competenciaAtual
     *            competencia atual  
     */
    public PnlProcessoLicitatorioGeneric(PnlInner pnlInner, long competenciaAtual) {
        this.pnlInner = pnlInner;
        this.competenciaAtual = competenciaAtual;
        initialize();
    }
    
    /**
     * Coloca configuracoes iniciais para o framework
     */
    private void initialize() {
        setLayout(new GridBagLayout());
        setBorder(SwingUtils.getDefaultTitledBorder("PnlProcessoLicitatorioGeneric.0"));
        // Navigator goes in row 0 with small weights and the table panel in row 1 with weights
        // 100, so extra space goes mostly to the table.
        buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 10);
        gbConstraints.anchor = GridBagConstraints.NORTH;
        gbConstraints.fill = GridBagConstraints.BOTH;
        add(getPnlNavegadorCompetencia(), gbConstraints);
        // The same constraints object is reused; every field that matters is reset before each
        // add.
        buildConstraints(gbConstraints, 0, 1, 1, 1, 100, 100);
        gbConstraints.anchor = GridBagConstraints.NORTH;
        gbConstraints.fill = GridBagConstraints.BOTH;
        add(getPnlProcessoLicitatorio(), gbConstraints);
    }
    
    /**
     * Retorna o panel com a tabela de processo licitatorio
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getPnlProcessoLicitatorio() {
        if (pnlProcessoLicitatorio == null) {
            pnlProcessoLicitatorio = new JPanel();
            pnlProcessoLicitatorio.setLayout(new GridBagLayout());
            // Uses the shared gbConstraints as left by initialize, that is cell 0,1 with BOTH
            // fill, since initialize calls this after the second buildConstraints.
            pnlProcessoLicitatorio.add(getScrlPneTblProcessoLicitatorio(), gbConstraints);
        }
        return pnlProcessoLicitatorio;
    }
    
    /**
     * Retorna o scroll pane da tabela de processo licitatorio
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getScrlPneTblProcessoLicitatorio() {
        if (scrlPneTblProcessoLicitatorio == null) {
            scrlPneTblProcessoLicitatorio = new JScrollPane();
        }
        return scrlPneTblProcessoLicitatorio;
    }
    
    /**
     * Retorna a tabela de listagem de processo licitatorio
     * 
     * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia
     */
    public JTableCompetencia getJtblProcessoLicitatorio (){
        // Never assigned in this class, so this returns null unless set elsewhere; removeAll
        // checks for that.
        return jtblProcessoLicitatorio;
    }
           
    /**
     * Retorna o model da tabela que ira fazer listagem de Processo Licitatorio/Pregao
     * 
     * @return processoLicitatorioTableModel
     */
    public ProcessoLicitatorioTableModel getProcessoLicitatorioTableModel() {
        // The model is built once and cached; populaTblProcessoLicitatorio sets this field to null
        // to force a fresh query for the year now in the navigator.
        if (processoLicitatorioTableModel == null) {
            try {
                // The text of the year field is parsed on every rebuild, so a blank or non-numeric
                // value throws NumberFormatException here, which the catch below does not handle.
                pnlInner.addParameter("competencia" , new Integer(getPnlNavegadorCompetencia().getJtxtAno().getText()));
                List lstProcessoLicitatorio = 
                    ((RetornoOKProcessoLicitatorio) pnlInner.executeAction("GRID_LIST_PROCESSO_LICITATORIO")).getLstProcesso();
                processoLicitatorioTableModel = new ProcessoLicitatorioTableModel(lstProcessoLicitatorio, competenciaAtual);
            } catch (SfingeScreenException e) {
            
                // A failed action does not leave the table without a model: it falls back to an
                // empty model for the same competencia.
                processoLicitatorioTableModel = new ProcessoLicitatorioTableModel(competenciaAtual);
            }
        }
        return processoLicitatorioTableModel;
    }
    
    /**
     * Invocado pelo framework ap&oacute;s a inicializa&ccedil;&atilde;o dos componentes.
     */
    public void postInitialize() {
    }
    
    /**
     * Retorna o InnerInit dos dados das listagens das telas de inclus&atilde;o e altera&ccedil;&atilde;o.
     * 
     * @return GenericPnlInit
     */
    public GenericPnlInit getPnlInnerInit() {
        return null;
    }
    
    /**
     * Habilita/desabilita os componentes do painel.
     * 
     * @param enable
     *            Flag de habilita&ccedil;&atilde;o dos componentes, true habilita os campos e false desabilita os campos.
     */
    public void enableComponents(boolean enable) {
    }
    
    /**
     * Torna os campos edit&aacute;veis ou n&atilde;o-edit&aacute;veis, dependendo do valor da flag passada por par&acirc;metro.
     * 
     * @param editable
     *            flag de edi&ccedil;&atilde;o do campo, true torna os campos edit&aacute;veis e false torna n&atilde;o edit&aacute;veis.
     */
    public void editableComponents(boolean editable) {
    }
    
    /**
     * Part of Empty method, N/I (Not Implemented)
     */
    public void clearFields() {
    }
    
    /**
     * Retorna (informa&ccedil;&otilde;es de) um item selecionado na tabela.
     * 
     * @param object
     *            Item selecionado.
     * @param tableName
     *            Nome dado &agrave; tabela.
     */
    public void recieveObjectFromTable(IListTableObject object, String tableName) {
    }
    
    
    
    /**
     * Define o layout dos componentes.
     * 
     * @param gbc
     *            Parâmetro para montagem da grade dos campos.
     * @param gx
     *            Coordenada X na grade.
     * @param gy
     *            Coordenada Y na grade.
     * @param gw
     *            Largura do componente (em número de células).
     * @param gh
     *            Altura do componente (em número de células)
     * @param wx
     *            Largura do componente (em %).
     * @param wy
     *            Altura do componente (em %).
     */
    public void buildConstraints(GridBagConstraints gbc, int gx, int gy,
        int gw, int gh, int wx, int wy) {
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth  = gw;
        gbc.gridheight = gh;
        // The int weights are stored as doubles; GridBagLayout uses them only relative to one
        // another, not as literal percentages.
        gbc.weightx = wx;
        gbc.weighty = wy;
    }

    public long getCompetenciaAtual() {
        return competenciaAtual;
    }

    public void setCompetenciaAtual(long competenciaAtual) {
        this.competenciaAtual = competenciaAtual;
    }
    public long getTipoTexto() {
        return tipoTexto;
    }

    public void setTipoTexto(long tipoTexto) {
        this.tipoTexto = tipoTexto;
    }
    
    /**
     * Remove da mem&oacute;ria todos os elementos de um container e libera os listeners atrelados aos mesmos
     */
    public void removeAll() {
        // The fields keep their lazily built children, so each getter below returns the existing
        // component rather than building a new one.
        super.removeAll();

        // Listeners are stripped before the children are removed so the detached components hold
        // no references back to the screen.
        SwingUtils.removeAllListeners(getPnlProcessoLicitatorio());
        getPnlProcessoLicitatorio().removeAll();
        if (getJtblProcessoLicitatorio() != null) {
            SwingUtils.removeAllListeners(getJtblProcessoLicitatorio());
            getJtblProcessoLicitatorio().removeAll();
        }
        SwingUtils.removeAllListeners(getScrlPneTblProcessoLicitatorio());
        getScrlPneTblProcessoLicitatorio().removeAll();
    }
    
    /**
     * Retorna o navegador de competencia; os botoes Voltar e Avancar trocam o ano
     * e atualizam a tabela de processos licitatorios
     * @return PnlNavegadorCompetencia
     */
    public PnlNavegadorCompetencia getPnlNavegadorCompetencia () {
        if (pnlNavegadorCompetencia == null) {
            // Created lazily and once, so the listeners below are attached only a single time.
            pnlNavegadorCompetencia = new PnlNavegadorCompetencia(getCompetenciaAtual(),pnlInner);
            pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The new year is written back to the text field first, because the table
                    // reload reads the year from that field.
                    int competencia = Util.getCompetenciaAterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
                    pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
                   
                    // Voltar is disabled once the year reaches or passes the first competencia the
                    // navigator knows, so the user cannot step below it.
                    if(competencia <= pnlNavegadorCompetencia.getPrimeiraCompetencia().getNumeroCompetencia()) {
                        pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(false);
                    } else {
                    	pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
                    }  
                    
                    // After moving back there is always a later year to return to, so Avancar is
                    // re-enabled unconditionally.
                    pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
                    populaTblProcessoLicitatorio();
                }
            });
            pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    int competencia = Util.getCompetenciaPosterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
                    pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
                    // Avancar stops at the current competencia; the test is equality, so a year
                    // already past it would leave the button enabled.
                    if(competencia == (int) getCompetenciaAtual()) {
                    	pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(false);
                    } else {
                    	pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
                    }  
                    // After moving forward there is always an earlier year, so Voltar is
                    // re-enabled.
                    pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
                    populaTblProcessoLicitatorio();
                }
            }); 
        }
        return pnlNavegadorCompetencia;
    }
    
    /**
     * Recarrega a tabela de processos licitatorios do painel pai e limpa a selecao dependente
     */
   
    public void populaTblProcessoLicitatorio (){
        // The cache must be cleared before getProcessoLicitatorioTableModel is called below, or
        // the table would keep showing the previous year's rows.
        processoLicitatorioTableModel = null;
       
        // Only these two parent screens are refreshed; with any other PnlInner the model is reset
        // but no table receives the new one.
        if (pnlInner instanceof PnlBloqueioPri) {
            ((PnlBloqueioPri)pnlInner).pl.clearSelection();
            ((PnlBloqueioPri)pnlInner).pl.setModel(getProcessoLicitatorioTableModel());
            // The dependent list is emptied because its rows belong to a processo that is no
            // longer selected; it may not have been created yet, hence the null check.
            if (((PnlBloqueioPri)pnlInner).bloqueioOrcamentarioTableModel != null) {
                ((PnlBloqueioPri)pnlInner).bloqueioOrcamentarioTableModel.clear();
            }
            ((PnlBloqueioPri)pnlInner).jtblBloqueio.clearSelection();
            ((PnlBloqueioPri)pnlInner).jtxtIdBloqueio.setText("");
        }
        if (pnlInner instanceof PnlImpugnacaoPri) {
            ((PnlImpugnacaoPri)pnlInner).pl.clearSelection();
            ((PnlImpugnacaoPri)pnlInner).pl.setModel(getProcessoLicitatorioTableModel());
            if(((PnlImpugnacaoPri)pnlInner).impugnacaoPregaoTableModel != null) {
                ((PnlImpugnacaoPri)pnlInner).impugnacaoPregaoTableModel.clear();   
            }
            ((PnlImpugnacaoPri)pnlInner).pl.clearSelection();
            ((PnlImpugnacaoPri)pnlInner).jtxtIdImpugnacao.setText("");
        }
    }
}
