/*
 * Table model that shows a list of Inidoneidade records in five columns, with headers given as
 * message keys. It formats the document code by person type and dates as day, month and year. It
 * also exposes the raw record of a row and whether that row belongs to the current competência.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class InidoneidadeTableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = -6547616050691248515L;

	public InidoneidadeTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
	
	public InidoneidadeTableModel(List data, long competenciaAtual) {
		super(new String[] {"Inidoneidade01","Inidoneidade02","Inidoneidade03", "Inidoneidade04", "Inidoneidade05"}, data, competenciaAtual);
	}

	/**
	 * Metodo que define os valores de cada coluna da tabela
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Column 0 uses the person type code: 1 gives CPF formatting, 2 gives CGC formatting, and
		// any other code gives the plain digits. For example, type 3 with code 42 shows "42".
		Inidoneidade inidoneidade = (Inidoneidade) this.data.get(rowIndex);
		switch(columnIndex) {
			case 0: return inidoneidade.getTipoPessoa().getCodigoTipoPessoa() == 1 ? Util.formataCPF(inidoneidade.getCodigoCicCredor().longValue()) : inidoneidade.getTipoPessoa().getCodigoTipoPessoa() == 2 ? Util.formataCGC(inidoneidade.getCodigoCicCredor().longValue()) : String.valueOf(inidoneidade.getCodigoCicCredor().longValue());
			case 1: return Util.formataDataDDMMAAAA(inidoneidade.getDataPublicacao());
			case 2: return String.valueOf(inidoneidade.getNome());
			case 3: return Util.formataDataDDMMAAAA(inidoneidade.getDataFimPrazoInidoneidade());
			case 4: return String.valueOf(inidoneidade.getTipoInidoneidade().getDescricaoTipoInidoneidade());
			default: return "";
		}
	}

    /**
     * Returns the Inidoneidade register at the given row
     *
     * @param rowIndex - row of the register
     */
    public Inidoneidade getInidoneidade(int rowIndex)  {
    	// Indexes the model's own list, so the row must be a model index.
    	return (Inidoneidade) this.data.get(rowIndex);
    }

    public boolean isCompenteniciaAtual(int row) {
    	// Compares the record's competência with the value given at construction, through
    	// Competencia.isAtual.
    	return Competencia.isAtual(((Inidoneidade)this.data.get(row)).getCompetencia(), competenciaAtual);
	}	
}
