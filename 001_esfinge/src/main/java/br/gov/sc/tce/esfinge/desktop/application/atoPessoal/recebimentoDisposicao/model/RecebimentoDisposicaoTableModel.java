/*
 * Supplies a Swing table model for recebimentos a disposicao, where each row is a
 * RecebimentoDisposicao held in the inherited data list and is shown as formatted CPF, server name
 * and start date. The superclass receives three message keys for the headers along with the
 * competence number, and isCompenteniciaAtual compares that number with each row's own competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * TableModel da tabela de recebimentos a disposicao, por competencia
 * 
 */
@SuppressWarnings("serial")
public class RecebimentoDisposicaoTableModel extends AbstractListTableModelCompetencia{

	/**
	 * Delegates to the two-argument constructor with no row list.
	 */
	public RecebimentoDisposicaoTableModel(long competenciaAtual) {
        this(null,competenciaAtual);
    }

    public RecebimentoDisposicaoTableModel(List data, long competenciaAtual) {
        super(new String[]{"RecebimentoDisposicaoTableModel.0", //$NON-NLS-1$
        		"RecebimentoDisposicaoTableModel.1", //$NON-NLS-1$
                "RecebimentoDisposicaoTableModel.2"}, data, competenciaAtual);     //$NON-NLS-1$
    }
       
    /**
     * Columns 0 to 2 match the three header keys, and any other index yields an empty string. The
     * date column uses a two-digit day and month with a four-digit year, separated by slashes.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao) data.get(rowIndex);        
        SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
        switch (columnIndex) {
            case 0:
                return this.getCpfFormatado(recebimentoDisposicao.getCodigoCpf());
            case 1:
                return recebimentoDisposicao.getNomeServidor();
            case 2:
                return formatadorData.format(recebimentoDisposicao.getDataInicioDisposicao());                
            default:
                return ""; //$NON-NLS-1$
        }
    }

    public RecebimentoDisposicao getRecebimentoDisposicao(int rowIndex) {
        return (RecebimentoDisposicao)data.get(rowIndex);
    }
    
    /**
     * True when Competencia.isAtual judges the row's competence to be current against the
     * competence number given at construction.
     */
    public boolean isCompenteniciaAtual(int row) {
		RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao)data.get(row);
		return Competencia.isAtual(recebimentoDisposicao.getCompetencia(),
				competenciaAtual);
	}    
    
    /**
     * Zero-pads the number to 11 digits without grouping, then lets a MaskFormatter installed on a
     * throwaway JFormattedTextField insert the separators, so 1234567890 becomes 01234567890 and
     * then 012.345.678-90. A ParseException from the mask yields an empty string.
     */
    private String getCpfFormatado(long cpf)
	{
		try{
			NumberFormat nFormat = NumberFormat.getInstance(new Locale("PT", "br"));
			MaskFormatter maskFormatter = new MaskFormatter("###.###.###-##");
			JFormattedTextField textFormatted = new JFormattedTextField();
			nFormat.setMinimumIntegerDigits(11);
			nFormat.setGroupingUsed(false);
			maskFormatter.install(textFormatted);
			textFormatted.setText(nFormat.format(cpf));
			return textFormatted.getText();
		}
		catch(ParseException e)
		{
			return "";
		}							
	}
}
