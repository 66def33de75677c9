/*
 * Builds a Swing panel with three bordered sections. The top section lists retirements, or
 * retirement alterations when tipoAposentadoria is not 0. The two lower sections hold service-time
 * and earnings tables that depend on the row picked above. The top list is loaded through
 * executeAction while the panel is being built. The lower tables start disabled through
 * postInitialize and desativaCampos, and each top selection refills them with
 * populaTblTempoServico and populaTblProventos, which pass that row's act id as idAtoPessoal. Each
 * section's open button puts the selected beans into a Hashtable and asks the host frame, through
 * mudaTela, to show the matching editing form.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKProventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKTempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.FrmAlteracaoAposentadoriaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.FrmCadAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.model.AlteracaoAposentadoriaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.model.AposentadoriaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.FrmCadProventos;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.model.ProventosTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico.FrmCadTempoServico;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico.model.TempoServicoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Inherits from PnlInner the getCompetenciaLiberada, executeAction, addParameter and getFrmGeneric
 * calls used below. Every component is built lazily by its getter: the first call creates it and
 * stores it in a field, and later calls return that same instance.
 */
public class PnlAposentadoriaPri extends PnlInner {

    /**
     * pnlContent wraps pnlTabelas, which holds the three section panels: retirement, service time
     * and earnings.
     */
    private JPanel pnlTabelas = null;
    private JPanel pnlContent = null;
    private JPanel pnlAposentadoria = null;
    private JPanel pnlTempoServico = null;
    private JPanel pnlProventos = null;
    /**
     * Each text field shows the act number of the row last picked in its table. The open buttons
     * treat a blank value (after trim) as nothing chosen, so clearing a field stops that record
     * from being passed to the form.
     */
    private JTextField jtxtIdAposentadoria = null;
    private JTextField jtxtIdTempoServico = null;
    private JTextField jtxtIdProventos = null;
    /**
     * Open buttons, one per section. All three use the same caption key and each switches the host
     * frame to an editing form.
     */
    private JButton jbtnAbrirAposentadoria = null;
    private JButton jbtnAbrirTempoServico = null;
    private JButton jbtnAbrirProventos = null;
    /**
     * initialize builds only one of jtblAposentadoria and jtblAlteracaoAposentadoria, chosen by
     * tipoAposentadoria. The other stays null unless its getter is called directly.
     */
    private JTableCompetencia jtblAposentadoria = null;
    private JTableCompetencia jtblAlteracaoAposentadoria = null;
    private JTableCompetencia jtblTempoServico = null;
    private JTableCompetencia jtblProventos = null;
    private JScrollPane scrlPneTblAposentadoria = null;
    private JScrollPane scrlPneTblTempoServico = null;
    private JScrollPane scrlPneTblProventos = null;
    /**
     * These models back the top table and the reloaded lower tables. Each is filled lazily by its
     * getter, and the matching populaTbl method sets it to null first so that the getter fetches a
     * new list.
     */
    private AposentadoriaTableModel aposentadoriaTableModel = null;
    private AlteracaoAposentadoriaTableModel alteracaoAposentadoriaTableModel = null;
    private TempoServicoTableModel tempoServicoTableModel = null;
    private ProventosTableModel proventosTableModel = null;
    /**
     * Number of the released competence read from PnlInner. Every table model built by this panel
     * receives it.
     */
    private long competenciaAtual;
    /**
     * 0 selects retirement mode and any other value selects alteration mode. The mode changes the
     * top table, its border title, the parameter keys handed to the forms and the host frame class
     * that getFrmGeneric is cast to.
     */
    private long tipoAposentadoria;

    /**
     * tipoAposentadoria and competenciaAtual are assigned before initialize because building the
     * panels already reads both. The first picks the border and the top table, and the second goes
     * into each table model.
     */
    public PnlAposentadoriaPri(FrmGeneric frmGeneric, long tipoAposentadoria) {

        super(frmGeneric);
        this.tipoAposentadoria = tipoAposentadoria;
        competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        // Adding pnlContent starts the whole lazy build chain, down to the first load of the top
        // table's list through executeAction.
        add(getPnlContent(), null);
    }

    private JPanel getPnlContent() {
        if (pnlContent == null) {
            pnlContent = new JPanel();
            pnlContent.setLayout(new BorderLayout());
            // Only the CENTER area of the BorderLayout is used, so the tables panel receives all
            // of pnlContent's space.
            pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
        }
        return pnlContent;
    }

    private JPanel getPnlTabelas() {
        if (pnlTabelas == null) {
            pnlTabelas = new JPanel();
            // GridLayout fills its cells left to right, then top to bottom. Retirement and service
            // time share the first row, earnings takes the lower-left cell, and the lower-right
            // cell stays empty.
            pnlTabelas.setLayout(new GridLayout(2, 2));
            pnlTabelas.add(getPnlAposentadoria());
            pnlTabelas.add(getPnlTempoServico());
            pnlTabelas.add(getPnlProventos());
        }
        return pnlTabelas;
    }

    private JPanel getPnlAposentadoria() {
        // A new constraints object is made on every call but is used only on the first one.
        // GridBagLayout copies constraints when a component is added, so one object can be changed
        // and reused for all three adds.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlAposentadoria == null) {
            pnlAposentadoria = new JPanel();
            pnlAposentadoria.setLayout(new GridBagLayout());
            // The mode picks which message key titles the section border, so both modes share the
            // same layout under different headings.
            if (tipoAposentadoria == 0) {
                pnlAposentadoria.setBorder(SwingUtils.getDefaultTitledBorder("PnlAposentadoriaPri.1"));
            } else {
                //Alteração de Aposentadoria
                pnlAposentadoria.setBorder(SwingUtils.getDefaultTitledBorder("PnlAposentadoriaPri.4"));
            }
            // Top row: the text field goes at column 0 and the button at column 1, each with
            // weightx 50, so extra width is split evenly between them. The row weights 20 (top)
            // and 80 (table row) give the table row four fifths of any extra height. For example,
            // 100 spare pixels become 20 for the top row and 80 for the table.
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            // With fill NONE the field keeps its 130x20 preferred size. buildConstraints sets only
            // grid and weight fields, so this fill and the anchor set next still apply when the
            // button is added.
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlAposentadoria.add(getJtxtIdAposentadoria(), gbConstraints);
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlAposentadoria.add(getJbtnAbrirAposentadoria(), gbConstraints);
            // The table pane spans both columns (gridwidth 2), is anchored north and fills its
            // cell both ways as the panel grows.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlAposentadoria.add(getScrlPneTblAposentadoria(), gbConstraints);
        }
        return pnlAposentadoria;
    }

    /**
     * This method initializes pnlTempoServico
     *
     * @return javax.swing.JPanel
     */
    public JPanel getPnlTempoServico() {
        // Same layout as the retirement section: the number field at top left, the open button at
        // top right, and the service-time table filling the row below with weights 50/50 and
        // 20/80.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlTempoServico == null) {
            pnlTempoServico = new JPanel();
            pnlTempoServico.setLayout(new GridBagLayout());
            pnlTempoServico.setBorder(SwingUtils.getDefaultTitledBorder("PnlAposentadoriaPri.2"));
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlTempoServico.add(getJtxtIdTempoServico(), gbConstraints);
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlTempoServico.add(getJbtnAbrirTempoServico(), gbConstraints);
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlTempoServico.add(getScrlPneTblTempoServico(), gbConstraints);
        }
        return pnlTempoServico;
    }

    /**
     * This method initializes pnlProventos
     *
     * @return javax.swing.JPanel
     */
    public JPanel getPnlProventos() {
        // Laid out exactly like the other two sections; only the border key, the field, the button
        // and the earnings table differ.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlProventos == null) {
            pnlProventos = new JPanel();
            pnlProventos.setLayout(new GridBagLayout());
            pnlProventos.setBorder(
                    SwingUtils.getDefaultTitledBorder("PnlAposentadoriaPri.3"));
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlProventos.add(getJtxtIdProventos(), gbConstraints);
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlProventos.add(getJbtnAbrirProventos(), gbConstraints);
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlProventos.add(getScrlPneTblProventos(), gbConstraints);
        }
        return pnlProventos;
    }

    public JTextField getJtxtIdAposentadoria() {
        if (jtxtIdAposentadoria == null) {
            jtxtIdAposentadoria = new JTextField();
            // The 130x20 preferred size is the size kept by the NONE fill in the section layout,
            // so the field does not stretch with the panel.
            jtxtIdAposentadoria.setPreferredSize(new Dimension(130, 20));
            jtxtIdAposentadoria.setEditable(true);
        }
        return jtxtIdAposentadoria;
    }

    public JTextField getJtxtIdTempoServico() {
        if (jtxtIdTempoServico == null) {
            jtxtIdTempoServico = new JTextField();
            jtxtIdTempoServico.setPreferredSize(new Dimension(130, 20));
            jtxtIdTempoServico.setEditable(true);
        }
        return jtxtIdTempoServico;
    }

    public JTextField getJtxtIdProventos() {
        if (jtxtIdProventos == null) {
            jtxtIdProventos = new JTextField();
            jtxtIdProventos.setPreferredSize(new Dimension(130, 20));
            jtxtIdProventos.setEditable(true);
        }
        return jtxtIdProventos;
    }

    public JButton getJbtnAbrirAposentadoria() {
        if (jbtnAbrirAposentadoria == null) {
            // All three open buttons take their caption from the same message key
            // "PnlAposentadoriaPri.0".
            jbtnAbrirAposentadoria = new JButton(
                    MessagesApplication.getString("PnlAposentadoriaPri.0"));
            jbtnAbrirAposentadoria.addActionListener(
                    new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A raw Hashtable is passed to the form constructor. A key is added only for a
                    // bean that is actually picked, so the map can reach the form empty.
                    Hashtable parametros = new Hashtable();
                    Aposentadoria aposentadoria = null;
                    AlteracaoAposentadoria alteracaoAposentadoria = null;
                    // A blank retirement number field means no parent record is passed, whatever
                    // the table selection. Both the field text and a table selection are needed
                    // for a bean to go into the map.
                    if (PnlAposentadoriaPri.this.
                            jtxtIdAposentadoria.getText().trim().equals("")) {
                        aposentadoria = null;
                        alteracaoAposentadoria = null;
                    } else if (tipoAposentadoria == 0) {
                        // The view row from getSelectedRow is passed straight to the model's
                        // getAposentadoria. SINGLE_SELECTION means this is the one chosen record.
                        if (!PnlAposentadoriaPri.this.jtblAposentadoria.
                                getSelectionModel().isSelectionEmpty()) {
                            aposentadoria = PnlAposentadoriaPri.this.aposentadoriaTableModel.
                                    getAposentadoria(PnlAposentadoriaPri.this.
                                            jtblAposentadoria.
                                            getSelectedRow());
                            // Stored under the key "Aposentadoria", which is the name the
                            // retirement form receives it by.
                            parametros.put("Aposentadoria", aposentadoria);
                        }
                    } else {
                        if (!PnlAposentadoriaPri.this.jtblAlteracaoAposentadoria.
                                getSelectionModel().isSelectionEmpty()) {
                            alteracaoAposentadoria = PnlAposentadoriaPri.this.alteracaoAposentadoriaTableModel.
                                    getAlteracaoAposentadoria(PnlAposentadoriaPri.this.
                                            jtblAlteracaoAposentadoria.
                                            getSelectedRow());
                            // In alteration mode the picked alteration goes under the key
                            // "AlteracaoAposentadoria" instead.
                            parametros.put("AlteracaoAposentadoria",
                                    alteracaoAposentadoria);
                        }
                    }
                    // The host frame is cast according to the mode. The panel must sit in an
                    // FrmAposentadoriaPri when tipoAposentadoria is 0 and in an
                    // FrmAlteracaoAposentadoriaPri otherwise, or the cast throws
                    // ClassCastException before mudaTela runs.
                    if (tipoAposentadoria == 0) {
                        ((FrmAposentadoriaPri) getFrmGeneric()).mudaTela(
                                new FrmCadAposentadoria(parametros));
                    } else {
                        ((FrmAlteracaoAposentadoriaPri) getFrmGeneric()).
                                mudaTela(new FrmCadAlteracaoAposentadoria(
                                                parametros));
                    }
                }
            });
        }
        return jbtnAbrirAposentadoria;
    }

    public JButton getJbtnAbrirTempoServico() {
        if (jbtnAbrirTempoServico == null) {
            jbtnAbrirTempoServico = new JButton(
                    MessagesApplication.getString("PnlAposentadoriaPri.0"));
            jbtnAbrirTempoServico.addActionListener(
                    new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Builds the same parent entry as the retirement button, then adds the picked
                    // service-time record, so the form gets the parent record and the child record
                    // together.
                    Hashtable parametros = new Hashtable();
                    Aposentadoria aposentadoria = null;
                    TempoServico tempoServico = null;
                    AlteracaoAposentadoria alteracaoAposentadoria = null;
                    // The parent-record check mirrors the retirement button: key "Aposentadoria"
                    // in mode 0 and "AlteracaoAposentadoria" otherwise, and only when the top
                    // field is filled and a top row is selected.
                    if (PnlAposentadoriaPri.this.
                            jtxtIdAposentadoria.getText().trim().equals("")) {
                        aposentadoria = null;
                        alteracaoAposentadoria = null;

                    } else {
                        if (tipoAposentadoria == 0) {
                            if (!PnlAposentadoriaPri.this.jtblAposentadoria.
                                    getSelectionModel().isSelectionEmpty()) {
                                aposentadoria = PnlAposentadoriaPri.this.aposentadoriaTableModel.
                                        getAposentadoria(PnlAposentadoriaPri.this.
                                                jtblAposentadoria.
                                                getSelectedRow());
                                parametros.put("Aposentadoria", aposentadoria);
                            }

                        } else {
                            if (!PnlAposentadoriaPri.this.jtblAlteracaoAposentadoria.
                                    getSelectionModel().isSelectionEmpty()) {
                                alteracaoAposentadoria = PnlAposentadoriaPri.this.alteracaoAposentadoriaTableModel.
                                        getAlteracaoAposentadoria(PnlAposentadoriaPri.this.
                                                jtblAlteracaoAposentadoria.
                                                getSelectedRow());
                                parametros.put("AlteracaoAposentadoria",
                                        alteracaoAposentadoria);
                            }
                        }
                    }

                    // Service time is added only when its own number field is filled and a row is
                    // selected in its table. For example, a filled top field with row 2 selected
                    // and a blank service-time field give a map with only "Aposentadoria",
                    // pointing to row 2's bean.
                    if (PnlAposentadoriaPri.this.
                            jtxtIdTempoServico.getText().trim().equals("")) {
                        tempoServico = null;
                    } else {
                        if (!PnlAposentadoriaPri.this.jtblTempoServico.
                                getSelectionModel().isSelectionEmpty()) {
                            tempoServico = PnlAposentadoriaPri.this.tempoServicoTableModel.
                                    getTempoServico(PnlAposentadoriaPri.this.
                                            jtblTempoServico.getSelectedRow());
                            parametros.put("TempoServico", tempoServico);
                        }
                    }
                    // Both branches open FrmCadTempoServico with the same map; only the class the
                    // frame is cast to differs.
                    if (tipoAposentadoria == 0) {
                        ((FrmAposentadoriaPri) getFrmGeneric()).mudaTela(
                                new FrmCadTempoServico(parametros));
                    } else {
                        ((FrmAlteracaoAposentadoriaPri) getFrmGeneric()).mudaTela(
                                new FrmCadTempoServico(parametros));
                    }
                }
            });
        }
        return jbtnAbrirTempoServico;
    }

    public JButton getJbtnAbrirProventos() {
        if (jbtnAbrirProventos == null) {
            jbtnAbrirProventos = new JButton(
                    MessagesApplication.getString("PnlAposentadoriaPri.0"));
            jbtnAbrirProventos.addActionListener(
                    new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Same steps as the service-time button, with the earnings table, its field
                    // and the key "Proventos" in place of the service-time ones.
                    Hashtable parametros = new Hashtable();
                    Aposentadoria aposentadoria = null;
                    Proventos proventos = null;
                    AlteracaoAposentadoria alteracaoAposentadoria = null;
                    if (PnlAposentadoriaPri.this.
                            jtxtIdAposentadoria.getText().trim().equals("")) {
                        aposentadoria = null;
                        alteracaoAposentadoria = null;

                    } else {
                        if (tipoAposentadoria == 0) {
                            if (!PnlAposentadoriaPri.this.jtblAposentadoria.
                                    getSelectionModel().isSelectionEmpty()) {
                                aposentadoria = PnlAposentadoriaPri.this.aposentadoriaTableModel.
                                        getAposentadoria(PnlAposentadoriaPri.this.
                                                jtblAposentadoria.
                                                getSelectedRow());
                                parametros.put("Aposentadoria", aposentadoria);
                            }
                        } else {
                            if (!PnlAposentadoriaPri.this.jtblAlteracaoAposentadoria.
                                    getSelectionModel().isSelectionEmpty()) {
                                alteracaoAposentadoria = PnlAposentadoriaPri.this.alteracaoAposentadoriaTableModel.
                                        getAlteracaoAposentadoria(PnlAposentadoriaPri.this.
                                                jtblAlteracaoAposentadoria.
                                                getSelectedRow());
                                parametros.put("AlteracaoAposentadoria",
                                        alteracaoAposentadoria);
                            }
                        }
                    }

                    // Earnings are added only when jtxtIdProventos is filled and a row is selected
                    // in jtblProventos.
                    if (PnlAposentadoriaPri.this.
                            jtxtIdProventos.getText().trim().equals("")) {
                        proventos = null;
                    } else {
                        if (!PnlAposentadoriaPri.this.jtblProventos.
                                getSelectionModel().isSelectionEmpty()) {
                            proventos = PnlAposentadoriaPri.this.proventosTableModel.
                                    getProventos(PnlAposentadoriaPri.this.
                                            jtblProventos.getSelectedRow());
                            parametros.put("Proventos", proventos);
                        }
                    }
                    // FrmCadProventos is opened in both modes; the mode only decides which frame
                    // class mudaTela is called on.
                    if (tipoAposentadoria == 0) {

                        ((FrmAposentadoriaPri) getFrmGeneric()).mudaTela(
                                new FrmCadProventos(parametros));
                    } else {
                        ((FrmAlteracaoAposentadoriaPri) getFrmGeneric()).mudaTela(
                                new FrmCadProventos(parametros));
                    }
                }
            });
        }
        return jbtnAbrirProventos;
    }

    /**
     * This method initializes scrlPneTblAposentadoria
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrlPneTblAposentadoria() {
        if (scrlPneTblAposentadoria == null) {
            scrlPneTblAposentadoria = new JScrollPane();

            // Only the table chosen by the mode is built here, so only one top list is loaded
            // through executeAction.
            if (tipoAposentadoria == 0) {
                scrlPneTblAposentadoria.setViewportView(getJtblAposentadoria());
            } else {
                scrlPneTblAposentadoria.setViewportView(getJtblAlteracaoAposentadoria());
            }
            scrlPneTblAposentadoria.setPreferredSize(new Dimension(37, 100));
        }
        return scrlPneTblAposentadoria;
    }

    /**
     * This method initializes scrlPneTblTempoServico
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrlPneTblTempoServico() {
        if (scrlPneTblTempoServico == null) {
            scrlPneTblTempoServico = new JScrollPane();
            scrlPneTblTempoServico.setViewportView(getJtblTempoServico());
            // The service-time and earnings panes share a 367x100 preferred size.
            scrlPneTblTempoServico.setPreferredSize(new Dimension(367, 100));
        }
        return scrlPneTblTempoServico;
    }

    /**
     * This method initializes scrlPneTblProventos
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrlPneTblProventos() {
        if (scrlPneTblProventos == null) {
            scrlPneTblProventos = new JScrollPane();
            scrlPneTblProventos.setViewportView(getJtblProventos());
            scrlPneTblProventos.setPreferredSize(new Dimension(367, 100));
        }
        return scrlPneTblProventos;
    }

    /**
     * This method initializes aposentadoriaTableModel
     *
     * @return br.gov.sc.tce.esfinge.desktop.application.
     * atoPessoal.aposentadoria.model.AposentadoriaTableModel
     */
    private AposentadoriaTableModel getAposentadoriaTableModel() {
        // The list is fetched once and then kept. populaTblAposentadoria sets the field back to
        // null to force a new fetch.
        if (aposentadoriaTableModel == null) {
            try {
                // The result of the "PRI_LIST_APOSENTADORIA" action is cast to
                // RetornoOKAposentadoria, and its list becomes the table rows, together with
                // competenciaAtual.
                List lstAposentadoria = ((RetornoOKAposentadoria) super.executeAction(
                        "PRI_LIST_APOSENTADORIA")).getLstAposentadoria();
                aposentadoriaTableModel = new AposentadoriaTableModel(lstAposentadoria,
                        competenciaAtual);
            } catch (SfingeScreenException e) {
                // When the action throws SfingeScreenException, the error stops here and a model
                // built from competenciaAtual alone is used, so the table and its columns are
                // still built.
                aposentadoriaTableModel = new AposentadoriaTableModel(competenciaAtual);
            }
        }
        return aposentadoriaTableModel;
    }

    /**
     * This method initializes alteracaoAposentadoriaTableModel
     *
     * @return
     * br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.model.AlteracaoAposentadoriaTableModel
     */
    private AlteracaoAposentadoriaTableModel getAlteracaoAposentadoriaTableModel() {
        if (alteracaoAposentadoriaTableModel == null) {
            try {
                // Same pattern as the retirement list, using the
                // "PRI_LIST_ALTERACAO_APOSENTADORIA" action and its
                // RetornoOKAlteracaoAposentadoria result.
                List lstAlteracaoAposentadoria =
                        ((RetornoOKAlteracaoAposentadoria) super.executeAction(
                        "PRI_LIST_ALTERACAO_APOSENTADORIA")).getLstAlteracaoAposentadoria();
                alteracaoAposentadoriaTableModel = new AlteracaoAposentadoriaTableModel(
                        lstAlteracaoAposentadoria, competenciaAtual);
            } catch (SfingeScreenException e) {
                // The fallback on SfingeScreenException is again a model built from
                // competenciaAtual alone.
                alteracaoAposentadoriaTableModel = new AlteracaoAposentadoriaTableModel(
                        competenciaAtual);
            }
        }
        return alteracaoAposentadoriaTableModel;
    }

    /**
     * This method initializes tempoServicoTableModel
     *
     * @return br.gov.sc.tce.esfinge.desktop.application.
     * atoPessoal.tempoServico.model.TempoServicoTableModel
     */
    private TempoServicoTableModel getTempoServicoTableModel() {
        // Unlike the top model, this one depends on the current selection: the act id comes from
        // the selected row of whichever top table the mode uses.
        if (tempoServicoTableModel == null) {
            try {
                // Precondition: a row is selected in that top table, and its model and table
                // exist. The selection listeners reach this path only after checking that the
                // selection is not empty.
                if (tipoAposentadoria == 0) {
                    // In retirement mode the id is that of the retirement's own ato pessoal.
                    super.addParameter("idAtoPessoal",
                            aposentadoriaTableModel.getAposentadoria(jtblAposentadoria.getSelectedRow()).
                            getAtoPessoal().getId());
                } else {
                    // In alteration mode the id is the alteration's own ato pessoal, not that of
                    // its nested retirement, which is the one shown in the number field.
                    super.addParameter("idAtoPessoal",
                            alteracaoAposentadoriaTableModel.getAlteracaoAposentadoria(
                            jtblAlteracaoAposentadoria.getSelectedRow()).
                            getAtoPessoal().getId());
                }
                // addParameter registers idAtoPessoal before "PRI_LIST_TEMPO_SERVICO" runs, so
                // this order must be kept for the action to see the id of the picked act.
                List lstTempoServico =
                        ((RetornoOKTempoServico) super.executeAction(
                        "PRI_LIST_TEMPO_SERVICO")).
                        getLstTempoServico();
                tempoServicoTableModel = new TempoServicoTableModel(lstTempoServico,
                        competenciaAtual);
            } catch (SfingeScreenException e) {
                // On SfingeScreenException the table falls back to a model built from
                // competenciaAtual alone, and that model is stored, so later calls return it until
                // the next reload.
                tempoServicoTableModel = new TempoServicoTableModel(competenciaAtual);
            }

        }
        return tempoServicoTableModel;
    }

    /**
     * This method initializes proventosTableModel
     *
     * @return br.gov.sc.tce.esfinge.desktop.application.
     * atoPessoal.proventos.model.ProventosTableModel
     */
    private ProventosTableModel getProventosTableModel() {
        if (proventosTableModel == null) {
            try {
                // Same id lookup as getTempoServicoTableModel, with the same need for a selected
                // row in the top table.
                if (tipoAposentadoria == 0) {
                    super.addParameter("idAtoPessoal",
                            aposentadoriaTableModel.getAposentadoria(jtblAposentadoria.getSelectedRow()).
                            getAtoPessoal().getId());
                } else {
                    super.addParameter("idAtoPessoal",
                            alteracaoAposentadoriaTableModel.getAlteracaoAposentadoria(
                            jtblAlteracaoAposentadoria.getSelectedRow()).
                            getAtoPessoal().getId());
                }

                // The list comes from "PRI_LIST_PROVENTOS", run with the idAtoPessoal parameter
                // set just above.
                List lstProventos = ((RetornoOKProventos) super.executeAction("PRI_LIST_PROVENTOS")).
                        getLstProventos();
                proventosTableModel = new ProventosTableModel(lstProventos, competenciaAtual);
            } catch (SfingeScreenException e) {
                proventosTableModel = new ProventosTableModel(competenciaAtual);
            }
        }
        return proventosTableModel;
    }

    /**
     * This method initializes jtblAposentadoria
     *
     * @return JTableCompetencia
     */
    public JTableCompetencia getJtblAposentadoria() {
        if (jtblAposentadoria == null) {
            // Building the table also triggers the first load of the retirement list through
            // getAposentadoriaTableModel.
            jtblAposentadoria = new JTableCompetencia(getAposentadoriaTableModel());

            // One centered renderer is shared by columns 0 to 2. The preferred widths 300, 200 and
            // 500 add up to 1000, giving column 2 half of the width.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            jtblAposentadoria.getColumnModel().getColumn(0).setCellRenderer(renderer);
            jtblAposentadoria.getColumnModel().getColumn(1).setCellRenderer(renderer);
            jtblAposentadoria.getColumnModel().getColumn(2).setCellRenderer(renderer);
            jtblAposentadoria.getColumnModel().getColumn(0).setPreferredWidth(300);
            jtblAposentadoria.getColumnModel().getColumn(1).setPreferredWidth(200);
            jtblAposentadoria.getColumnModel().getColumn(2).setPreferredWidth(500);
            // Single selection makes getSelectedRow point to the one record the user chose.
            jtblAposentadoria.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblAposentadoria.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // The listener acts only once the selection has stopped adjusting, and only when
                    // some row is selected. Events with an empty selection are ignored, so
                    // clearing the selection never reaches getSelectedRow with -1.
                    if (!e.getValueIsAdjusting()
                            && !PnlAposentadoriaPri.this.jtblAposentadoria.
                            getSelectionModel().
                            isSelectionEmpty()) {

                        // Shows the chosen retirement's act number. A non-blank field is also what
                        // lets the open buttons pass this record.
                        PnlAposentadoriaPri.this.jtxtIdAposentadoria.setText(
                                PnlAposentadoriaPri.this.aposentadoriaTableModel.
                                getAposentadoria(PnlAposentadoriaPri.this.jtblAposentadoria.
                                getSelectedRow()).
                                getAtoPessoal().getNumeroAto());
                        // Puts the caret at position 0 so that a long number is shown from its
                        // first character.
                        PnlAposentadoriaPri.this.jtxtIdAposentadoria.select(0, 0);
                        // Order matters. desativaCampos first disables both lower sections and
                        // swaps in fresh models. The two popula calls then fetch the lists for the
                        // new act id and enable the sections again.
                        desativaCampos();
                        populaTblTempoServico();
                        populaTblProventos();
                    }
                }
            });
        }
        return jtblAposentadoria;
    }

    /**
     * This method initializes jtblAlteracaoAposentadoria
     *
     * @return JTableCompetencia
     */
    public JTableCompetencia getJtblAlteracaoAposentadoria() {
        if (jtblAlteracaoAposentadoria == null) {
            // Built only in alteration mode, through getScrlPneTblAposentadoria. The first
            // alteration list load happens here.
            jtblAlteracaoAposentadoria = new JTableCompetencia(
                    getAlteracaoAposentadoriaTableModel());
            // Configura as colunas da tabela e o alinhamento
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            // Columns 0 and 1 are centered and column 2 keeps the table's default renderer. The
            // widths 300/200/500 match the retirement table.
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            jtblAlteracaoAposentadoria.getColumnModel().getColumn(0).setCellRenderer(
                    renderer);
            jtblAlteracaoAposentadoria.getColumnModel().getColumn(1).setCellRenderer(
                    renderer);
            jtblAlteracaoAposentadoria.getColumnModel().getColumn(0).setPreferredWidth(300);
            jtblAlteracaoAposentadoria.getColumnModel().getColumn(1).setPreferredWidth(200);
            jtblAlteracaoAposentadoria.getColumnModel().getColumn(2).setPreferredWidth(500);
            jtblAlteracaoAposentadoria.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblAlteracaoAposentadoria.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()
                            && !PnlAposentadoriaPri.this.jtblAlteracaoAposentadoria.
                            getSelectionModel().
                            isSelectionEmpty()) {
                        // The number shown is that of the retirement the alteration refers to,
                        // reached through getAposentadoria().
                        PnlAposentadoriaPri.this.jtxtIdAposentadoria.setText(
                                PnlAposentadoriaPri.this.alteracaoAposentadoriaTableModel.
                                getAlteracaoAposentadoria(PnlAposentadoriaPri.this.jtblAlteracaoAposentadoria.
                                getSelectedRow()).
                                getAposentadoria().getAtoPessoal().getNumeroAto());
                        // Same reset-then-reload order as in the retirement listener, so both
                        // lower sections follow the newly picked alteration.
                        desativaCampos();
                        populaTblTempoServico();
                        populaTblProventos();
                    }
                }
            });
        }
        return jtblAlteracaoAposentadoria;
    }

    /**
     * This method initializes jtblTempoServico
     *
     * @return JTableSorter
     */
    public JTableSorter getJtblTempoServico() {
        if (jtblTempoServico == null) {
            // Starts on a model built from competenciaAtual alone, not on tempoServicoTableModel.
            // That field is set only when populaTblTempoServico reloads, and the listener below
            // reads its rows through it.
            jtblTempoServico = new JTableCompetencia(new TempoServicoTableModel(
                    competenciaAtual));

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            jtblTempoServico.getColumnModel().getColumn(0).setCellRenderer(renderer);
            jtblTempoServico.getColumnModel().getColumn(1).setCellRenderer(renderer);
            // The widths 800 and 200 give the first column four fifths of the 1000 total.
            jtblTempoServico.getColumnModel().getColumn(0).setPreferredWidth(800);
            jtblTempoServico.getColumnModel().getColumn(1).setPreferredWidth(200);
            jtblTempoServico.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblTempoServico.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()
                            && !PnlAposentadoriaPri.this.jtblTempoServico.getSelectionModel().
                            isSelectionEmpty()) {
                        // Shows the selected service-time record's act number so that the open
                        // button passes this record to FrmCadTempoServico.
                        PnlAposentadoriaPri.this.jtxtIdTempoServico.setText(PnlAposentadoriaPri.this.tempoServicoTableModel.getTempoServico(PnlAposentadoriaPri.this.jtblTempoServico.getSelectedRow()).
                                getAtoPessoal().getNumeroAto());
                    }
                }
            });
        }
        return jtblTempoServico;
    }

    /**
     * This method initializes jtblProventos
     *
     * @return JTableCompetencia
     */
    public JTableCompetencia getJtblProventos() {
        if (jtblProventos == null) {
            // Like the service-time table, it starts on a model built from competenciaAtual alone.
            // The proventosTableModel field is filled only by populaTblProventos.
            jtblProventos = new JTableCompetencia(new ProventosTableModel(competenciaAtual));
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            jtblProventos.getColumnModel().getColumn(0).setCellRenderer(renderer);
            jtblProventos.getColumnModel().getColumn(1).setCellRenderer(renderer);
            // The widths 240/200/100/460 add up to 1000, so column 3 gets nearly half of the
            // width.
            jtblProventos.getColumnModel().getColumn(0).setPreferredWidth(240);
            jtblProventos.getColumnModel().getColumn(1).setPreferredWidth(200);
            jtblProventos.getColumnModel().getColumn(2).setPreferredWidth(100);
            jtblProventos.getColumnModel().getColumn(3).setPreferredWidth(460);
            jtblProventos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblProventos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()
                            && !PnlAposentadoriaPri.this.jtblProventos.getSelectionModel().
                            isSelectionEmpty()) {
                        // Shows the selected earnings record's act number, which lets the earnings
                        // open button pass this record.
                        PnlAposentadoriaPri.this.jtxtIdProventos.setText(PnlAposentadoriaPri.this.proventosTableModel.getProventos(PnlAposentadoriaPri.this.jtblProventos.getSelectedRow()).
                                getAtoPessoal().getNumeroAto());
                    }
                }
            });
        }
        return jtblProventos;
    }

    /**
     * Called by the top tables' listeners right after desativaCampos. It clears the number field,
     * fetches the list for the selected act and enables the section again.
     */
    public void populaTblTempoServico() {
        // Setting the field to null makes getTempoServicoTableModel fetch a new list instead of
        // returning the previous act's rows.
        tempoServicoTableModel = null;
        jtxtIdTempoServico.setText("");
        // The model is wrapped in a TableSorter before it is handed to the table.
        TableSorter sorter = new TableSorter(getTempoServicoTableModel());
        jtxtIdTempoServico.setEnabled(true);
        jtblTempoServico.setEnabled(true);
        jbtnAbrirTempoServico.setEnabled(true);
        // setModel makes a JTable rebuild its columns when autoCreateColumnsFromModel is on, the
        // Swing default. The renderers and widths below must therefore be set again after every
        // reload.
        jtblTempoServico.setModel(sorter);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jtblTempoServico.getColumnModel().getColumn(0).setCellRenderer(renderer);
        jtblTempoServico.getColumnModel().getColumn(1).setCellRenderer(renderer);
        jtblTempoServico.getColumnModel().getColumn(0).setPreferredWidth(800);
        jtblTempoServico.getColumnModel().getColumn(1).setPreferredWidth(200);
        jtblTempoServico.repaint();
    }

    /**
     * Same reload steps for the top retirement table. It needs jtblAposentadoria to exist, which
     * initialize ensures in mode 0.
     */
    public void populaTblAposentadoria() {
        aposentadoriaTableModel = null;
        jtxtIdAposentadoria.setText("");
        TableSorter sorter = new TableSorter(getAposentadoriaTableModel());
        jtxtIdAposentadoria.setEnabled(true);
        jtblAposentadoria.setEnabled(true);
        jbtnAbrirAposentadoria.setEnabled(true);
        jtblAposentadoria.setModel(sorter);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jtblAposentadoria.getColumnModel().getColumn(0).setCellRenderer(renderer);
        jtblAposentadoria.getColumnModel().getColumn(1).setCellRenderer(renderer);
        jtblAposentadoria.getColumnModel().getColumn(2).setCellRenderer(renderer);
        jtblAposentadoria.getColumnModel().getColumn(0).setPreferredWidth(300);
        jtblAposentadoria.getColumnModel().getColumn(1).setPreferredWidth(200);
        jtblAposentadoria.getColumnModel().getColumn(2).setPreferredWidth(500);
        jtblAposentadoria.repaint();
    }

    /**
     * Alteration-mode counterpart of populaTblAposentadoria. It centers all three columns, while
     * the first build of this table centers only two.
     */
    public void populaTblAlteracaoAposentadoria() {
        alteracaoAposentadoriaTableModel = null;
        jtxtIdAposentadoria.setText("");
        TableSorter sorter = new TableSorter(getAlteracaoAposentadoriaTableModel());
        jtxtIdAposentadoria.setEnabled(true);
        jtblAlteracaoAposentadoria.setEnabled(true);
        jbtnAbrirAposentadoria.setEnabled(true);
        jtblAlteracaoAposentadoria.setModel(sorter);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(0).setCellRenderer(
                renderer);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(1).setCellRenderer(
                renderer);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(2).setCellRenderer(
                renderer);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(0).setPreferredWidth(
                300);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(1).setPreferredWidth(
                200);
        jtblAlteracaoAposentadoria.getColumnModel().getColumn(2).setPreferredWidth(
                500);
        jtblAlteracaoAposentadoria.repaint();
    }

    /**
     * Reload of the earnings section, in the same order as populaTblTempoServico, with the id
     * taken from the selected top row.
     */
    public void populaTblProventos() {
        proventosTableModel = null;
        jtxtIdProventos.setText("");
        TableSorter sorter = new TableSorter(getProventosTableModel());
        jtxtIdProventos.setEnabled(true);
        jtblProventos.setEnabled(true);
        jbtnAbrirProventos.setEnabled(true);
        jtblProventos.setModel(sorter);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jtblProventos.getColumnModel().getColumn(0).setCellRenderer(renderer);
        jtblProventos.getColumnModel().getColumn(1).setCellRenderer(renderer);
        // Column 3 gets its own right-aligned renderer, columns 0 and 1 are centered, and column 2
        // keeps the default renderer.
        DefaultTableCellRenderer rendererRigh = new DefaultTableCellRenderer();
        rendererRigh.setHorizontalAlignment(SwingConstants.RIGHT);
        jtblProventos.getColumnModel().getColumn(3).setCellRenderer(rendererRigh);
        jtblProventos.getColumnModel().getColumn(0).setPreferredWidth(240);
        jtblProventos.getColumnModel().getColumn(1).setPreferredWidth(200);
        jtblProventos.getColumnModel().getColumn(2).setPreferredWidth(100);
        jtblProventos.getColumnModel().getColumn(3).setPreferredWidth(460);
        jtblProventos.repaint();
    }

    @Override
    public void postInitialize() {
        // The lower sections stay disabled until a row is picked in the top table.
        desativaCampos();
    }

    @Override
    public GenericPnlInit getPnlInnerInit() {
        // No GenericPnlInit object is supplied by this panel.
        return null;
    }

    /**
     * Disables the field, button and table of both lower sections. It then swaps each table to a
     * fresh model built from competenciaAtual, so rows of a previously chosen act are no longer
     * shown.
     */
    public void desativaCampos() {
        // Needs the lower sections' fields, buttons and tables to exist. initialize creates them
        // in the constructor through the lazy getters.
        jtxtIdTempoServico.setEnabled(false);
        jbtnAbrirTempoServico.setEnabled(false);
        jtblTempoServico.setEnabled(false);
        if (jtblTempoServico != null) {
            jtblTempoServico.setModel(new TempoServicoTableModel(competenciaAtual));
            jtblTempoServico.repaint();
        }
        jtxtIdProventos.setEnabled(false);
        jbtnAbrirProventos.setEnabled(false);
        jtblProventos.setEnabled(false);
        if (jtblProventos != null) {
            jtblProventos.setModel(new ProventosTableModel(competenciaAtual));
            jtblProventos.repaint();
        }
    }

    /**
     * These overrides are left empty. Enabling is handled by desativaCampos and the populaTbl
     * methods, and table-object callbacks are not used here.
     */
    @Override
    public void enableComponents(boolean enable) {
    }

    @Override
    public void editableComponents(boolean editable) {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void recieveObjectFromTable(
            IListTableObject listTableObject, String command) {
    }

    @Override
    public void deselectObjectFromTable(String command) {
    }

    /**
     * Sets only grid position, span and weights; fill, anchor and insets keep whatever the caller
     * left in gbc. The int weights widen to the double fields, so wy 80 becomes 80.0.
     */
    void buildConstraints(
            GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {

        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }

    @Override
    public void removeAll() {
        // Clears this panel's own children first, then detaches listeners and children from each
        // part. Each getter builds its component if it is still null, so this call can create
        // parts, and for a table run its first list load, before clearing them.
        super.removeAll();

        // Listeners are removed through SwingUtils before each container is emptied, panel by
        // panel, then fields, buttons, tables and scroll panes.
        SwingUtils.removeAllListeners(getPnlTabelas());
        SwingUtils.removeAllListeners(getPnlContent());
        SwingUtils.removeAllListeners(getPnlAposentadoria());
        SwingUtils.removeAllListeners(getPnlTempoServico());
        SwingUtils.removeAllListeners(getPnlProventos());

        getPnlTabelas().removeAll();
        getPnlContent().removeAll();
        getPnlAposentadoria().removeAll();
        getPnlTempoServico().removeAll();
        getPnlProventos().removeAll();

        SwingUtils.removeAllListeners(getJtxtIdAposentadoria());
        SwingUtils.removeAllListeners(getJtxtIdTempoServico());
        SwingUtils.removeAllListeners(getJtxtIdProventos());

        getJtxtIdAposentadoria().removeAll();
        getJtxtIdTempoServico().removeAll();
        getJtxtIdProventos().removeAll();

        SwingUtils.removeAllListeners(getJbtnAbrirAposentadoria());
        SwingUtils.removeAllListeners(getJbtnAbrirTempoServico());
        SwingUtils.removeAllListeners(getJbtnAbrirProventos());

        getJbtnAbrirAposentadoria().removeAll();
        getJbtnAbrirTempoServico().removeAll();
        getJbtnAbrirProventos().removeAll();

        SwingUtils.removeAllListeners(getJtblAposentadoria());
        SwingUtils.removeAllListeners(getJtblTempoServico());
        SwingUtils.removeAllListeners(getJtblProventos());

        getJtblAposentadoria().removeAll();
        getJtblTempoServico().removeAll();
        getJtblProventos().removeAll();

        SwingUtils.removeAllListeners(getScrlPneTblAposentadoria());
        SwingUtils.removeAllListeners(getScrlPneTblTempoServico());
        SwingUtils.removeAllListeners(getScrlPneTblProventos());

        getScrlPneTblAposentadoria().removeAll();
        getScrlPneTblTempoServico().removeAll();
        getScrlPneTblProventos().removeAll();

        // Emptying each viewport detaches its table from the scroll pane that showed it.
        getScrlPneTblAposentadoria().getViewport().removeAll();
        getScrlPneTblTempoServico().getViewport().removeAll();
        getScrlPneTblProventos().getViewport().removeAll();

    }
}
